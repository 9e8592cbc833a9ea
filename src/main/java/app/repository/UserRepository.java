/*
 * Reads and writes the user record through the greenDAO UserEntityDao from the shared
 * DatabaseManager session.
 */
package app.repository;

import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.UserEntityDao;

import database.DatabaseManager;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Repository for user data operations
 */
public class UserRepository {
    
    private final UserEntityDao userDao;
    
    public UserRepository() {
        this.userDao = DatabaseManager.getInstance().getDaoSession().getUserEntityDao();
    }
    
    /**
     * Find first user in database
     */
    public UserEntity findFirst() {
        // Sorting by ascending id makes the row with the lowest id the one returned when several
        // users exist; an empty table gives null.
        QueryBuilder<UserEntity> queryBuilder = userDao.queryBuilder();
        queryBuilder.orderAsc(UserEntityDao.Properties.id);
        Query<UserEntity> query = queryBuilder.build();
        List<UserEntity> list = query.list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    
    /**
     * Save or update user
     */
    public void update(UserEntity entity) {
        // greenDAO save inserts when the entity has no key and updates the stored row otherwise.
        userDao.save(entity);
    }
}
