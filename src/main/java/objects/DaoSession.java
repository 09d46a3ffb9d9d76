/*
 * Builds a session over one database. For each of the ten DAOs it copies the master's config,
 * gives the copy an identity scope of the requested type, and creates the DAO bound to this
 * session. Entities loaded through these DAOs are attached to this session, which is how Card and
 * Answer find their DAOs and load related rows. clear empties every identity scope, so later loads
 * read rows from the database anew.
 */
package objects;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity of the game store, sharing one identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These configs are kept so clear can reach each DAO's identity scope.
     */
    private final DaoConfig gameDaoConfig;
    private final DaoConfig settingsDaoConfig;
    private final DaoConfig teamDaoConfig;
    private final DaoConfig roundDaoConfig;
    private final DaoConfig scoreDaoConfig;
    private final DaoConfig cardDaoConfig;
    private final DaoConfig answerDaoConfig;
    private final DaoConfig inboxItemDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig rewardDaoConfig;

    private final GameDao gameDao;
    private final SettingsDao settingsDao;
    private final TeamDao teamDao;
    private final RoundDao roundDao;
    private final ScoreDao scoreDao;
    private final CardDao cardDao;
    private final AnswerDao answerDao;
    private final InboxItemDao inboxItemDao;
    private final UserDao userDao;
    private final RewardDao rewardDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope, not one shared with
        // other sessions from the same master map. If GameDao was not registered, get returns null
        // and this line throws.
        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        settingsDaoConfig = daoConfigMap.get(SettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).clone();
        teamDaoConfig.initIdentityScope(type);

        roundDaoConfig = daoConfigMap.get(RoundDao.class).clone();
        roundDaoConfig.initIdentityScope(type);

        scoreDaoConfig = daoConfigMap.get(ScoreDao.class).clone();
        scoreDaoConfig.initIdentityScope(type);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        inboxItemDaoConfig = daoConfigMap.get(InboxItemDao.class).clone();
        inboxItemDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        rewardDaoConfig = daoConfigMap.get(RewardDao.class).clone();
        rewardDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs are ready. Each receives this session and hands
        // it to entities in attachEntity.
        gameDao = new GameDao(gameDaoConfig, this);
        settingsDao = new SettingsDao(settingsDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        roundDao = new RoundDao(roundDaoConfig, this);
        scoreDao = new ScoreDao(scoreDaoConfig, this);
        cardDao = new CardDao(cardDaoConfig, this);
        answerDao = new AnswerDao(answerDaoConfig, this);
        inboxItemDao = new InboxItemDao(inboxItemDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        rewardDao = new RewardDao(rewardDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic insert, update, load and
        // delete calls reach the right table.
        registerDao(Game.class, gameDao);
        registerDao(Settings.class, settingsDao);
        registerDao(Team.class, teamDao);
        registerDao(Round.class, roundDao);
        registerDao(Score.class, scoreDao);
        registerDao(Card.class, cardDao);
        registerDao(Answer.class, answerDao);
        registerDao(InboxItem.class, inboxItemDao);
        registerDao(User.class, userDao);
        registerDao(Reward.class, rewardDao);
    }

    /**
     * Only the caches that map keys to objects are emptied; objects already handed out keep their
     * state. The next load of the same key builds a new object.
     */
    public void clear() {
        gameDaoConfig.clearIdentityScope();
        settingsDaoConfig.clearIdentityScope();
        teamDaoConfig.clearIdentityScope();
        roundDaoConfig.clearIdentityScope();
        scoreDaoConfig.clearIdentityScope();
        cardDaoConfig.clearIdentityScope();
        answerDaoConfig.clearIdentityScope();
        inboxItemDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        rewardDaoConfig.clearIdentityScope();
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public SettingsDao getSettingsDao() {
        return settingsDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public RoundDao getRoundDao() {
        return roundDao;
    }

    public ScoreDao getScoreDao() {
        return scoreDao;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    public AnswerDao getAnswerDao() {
        return answerDao;
    }

    public InboxItemDao getInboxItemDao() {
        return inboxItemDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public RewardDao getRewardDao() {
        return rewardDao;
    }
}
