package objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n1.CloudDatabaseNode;
import n1.CloudDatabaseWrapper;
import n1.CloudSyncable;
import n1.NodeFactory;

import vres.coredata.GameRepository;

import org.greenrobot.greendao.DaoException;

/**
 * One round of a game: a card per team (selectedCards, in team order) and the scores given so far,
 * in play order.
 */
public class Round implements Storable, CloudSyncable {

    private Long id;
    private Long gameId;
    private int number;

    private transient DaoSession daoSession;
    private transient RoundDao myDao;

    private Game game;
    private transient Long game__resolvedKey;

    private List<Score> scores;
    private List<Card> selectedCards;

    public Round() {
    }

    public Round(Long id, Long gameId, int number) {
        this.id = id;
        this.gameId = gameId;
        this.number = number;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRoundDao() : null;
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** The team to play next: the one at the position of the next score. */
    public Team nextTeam() {
        return getGame().getTeams().get(getScores().size());
    }

    /** To-one relationship, resolved on first access. */
    public Game getGame() {
        Long __key = gameId;
        if (game__resolvedKey == null || !game__resolvedKey.equals(__key)) {
            // A round made for the next turn is not stored yet: its game is looked up in the
            // repository's session, which hands out the game instance already in use.
            DaoSession session = daoSession != null ? daoSession : GameRepository.getInstance().getDaoSession();
            Game gameNew = session.getGameDao().load(__key);
            synchronized (this) {
                game = gameNew;
                game__resolvedKey = __key;
            }
        }
        return game;
    }

    public void setGame(Game game) {
        synchronized (this) {
            this.game = game;
            gameId = game == null ? null : game.getId();
            game__resolvedKey = gameId;
        }
    }

    /** To-many relationship; a round not stored yet starts with an empty list. */
    public List<Score> getScores() {
        if (scores == null) {
            List<Score> scoresNew = daoSession == null || id == null ? new ArrayList<>()
                    : daoSession.getScoreDao()._queryRound_Scores(id);
            synchronized (this) {
                if (scores == null) {
                    scores = scoresNew;
                }
            }
        }
        return scores;
    }

    /** To-many relationship; a round not stored yet starts with an empty list. */
    public List<Card> getSelectedCards() {
        if (selectedCards == null) {
            List<Card> cardsNew = daoSession == null || id == null ? new ArrayList<>()
                    : daoSession.getCardDao()._queryRound_SelectedCards(id);
            synchronized (this) {
                if (selectedCards == null) {
                    selectedCards = cardsNew;
                }
            }
        }
        return selectedCards;
    }

    public synchronized void setSelectedCards(List<Card> selectedCards) {
        this.selectedCards = selectedCards;
    }

    public synchronized void resetScores() {
        scores = null;
    }

    @Override
    public boolean readFromCloudDatabase(int version, CloudDatabaseNode node, Map<String, Object> parametersToPass) {
        boolean success = true;
        if (version == 1) {
            Integer n = node.readValue("n", Integer.class);
            number = n != null ? n : 0;
            final Round round = this;
            success = CloudDatabaseWrapper.readList(getScores(), node.child("s"), version, new NodeFactory<Score>() {
                @Override
                public Score instantiateNew(Object... args) {
                    Score score = new Score();
                    score.setRound(round);
                    return score;
                }
            }, parametersToPass);
        }
        return success;
    }

    @Override
    public void writeToCloudDatabase(int version, CloudDatabaseNode node) {
        if (version == 1) {
            node.writeValue("n", number);
            CloudDatabaseWrapper.writeList(getScores(), node.child("s"), version);
        }
    }

    @Override
    public long getCloudDatabaseLastUpdate() {
        return 0;
    }

    @Override
    public long getCloudDatabaseLastRemoteUpdate() {
        return 0;
    }

    @Override
    public void setCloudDatabaseLastUpdate(long timestamp) {
        // not kept per round
    }

    @Override
    public void setCloudDatabaseLastRemoteUpdate(long timestamp) {
        // not kept per round
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
