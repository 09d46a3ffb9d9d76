package sync;

/**
 * Card and answer corrections for the card database (CardDatabase.applyUpdates).
 */
public class SyncPayload {
    private CardUpdate[] cards;
    private AnswerUpdate[] answers;

    public boolean hasCards() {
        return cards != null;
    }

    public CardUpdate[] getCards() {
        return cards;
    }

    public boolean hasAnswers() {
        return answers != null;
    }

    public AnswerUpdate[] getAnswers() {
        return answers;
    }
}
