/*
 * Plain holder of a card's reference: the card id it belongs to plus a title and a link, with no
 * database mapping in this class.
 */
package objects;

/**
 * A reference link of a card (card_references table).
 */
public class CardReference {
    private Long cardId;
    private String title;
    private String link;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
