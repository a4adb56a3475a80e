/*
 * Runs the UserDao operations against the `user` table of a Room database. The constructor builds
 * one insertion adapter and a set of shared statements, and the instance keeps them for its
 * lifetime. Every single-row write method acquires its statement, binds the arguments by position,
 * executes it inside a transaction and releases the statement in a finally block. insertUsers
 * wraps the insertion adapter in a transaction instead. The three read methods bind a
 * RoomSQLiteQuery, read at most the first cursor row, and close the cursor and release the query
 * in finally, whatever the outcome.
 */
package app.user.dao;

import android.database.Cursor;

import com.brirelor.model1.bean.entity.User;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    /**
     * Every statement and query here runs on this database, and each write method begins and ends
     * its own transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Writes whole User rows with INSERT OR REPLACE, so a row that clashes on a primary or unique
     * key replaces the stored row instead of making the insert fail.
     */
    public final EntityInsertionAdapter<User> userInsertAdapter;

    /**
     * Used by updateMoney(int, String). It overwrites money and adds 1 to withdraw_count in the
     * same statement.
     */
    public final SharedSQLiteStatement updateMoneyAdapter;

    /**
     * Deletes every row whose user_id equals the bound value.
     */
    public final SharedSQLiteStatement userDeleteAdapter;

    /**
     * Sets sytemmsg_count to the bound value rather than adding to it; getUnreadCount reads this
     * column back.
     */
    public final SharedSQLiteStatement updateSytemmsgCountAdapter;

    public final SharedSQLiteStatement updateAvatarAdapter;

    public final SharedSQLiteStatement updateAliAboutAdapter;

    public final SharedSQLiteStatement updateWxAboutAdapter;

    /**
     * Overwrites withdraw_money and adds 1 to withdraw_count in one statement.
     */
    public final SharedSQLiteStatement updateWithdrawMoneyAdapter;

    /**
     * Sets money, today_money and my_total_money in that placeholder order. Callers must bind in
     * that order, not in the order of the interface parameters.
     */
    public final SharedSQLiteStatement updateMoneyTotalsAdapter;

    public final SharedSQLiteStatement updateHightMoneyAdapter;

    public final SharedSQLiteStatement updateNicknameAdapter;

    public final SharedSQLiteStatement updateMasterUseridAdapter;

    public final SharedSQLiteStatement updateTodayMoneyAdapter;

    /**
     * Each SharedSQLiteStatement is created once here and reused through acquire and release. The
     * write methods therefore never build SQL strings per call, and they depend on these fields
     * being set before use.
     */
    public UserDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.userInsertAdapter = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                // The 31 columns line up with the 31 placeholders that bind fills by index. The
                // first placeholder goes through nullif(?, 0), so an id of 0 is stored as NULL
                // instead of the literal 0.
                return "INSERT OR REPLACE INTO `user`(`id`,`feedid`,`user_id`,`avatar`,`description`,`qqwxin_opneid`,`nickname`,`phone`,`money`,`gender`,`ali_about`,`wx_about`,`real_name`,`gtcid`,`limit_type`,`limit_text`,`limit_time`,`backgroundimg`,`sytemmsg_count`,`hight_money`,`master_userid`,`withdraw_money`,`withdraw_count`,`prentice_count`,`prentice_money`,`task_count`,`inviter_money`,`my_total_money`,`create_time`,`today_money`,`reg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // id is primitive, so it is always bound; the nullif in the SQL is what turns 0
                // into NULL.
                stmt.bindLong(1, value.id);
                if (value.feedid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.feedid);
                }
                if (value.userId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.userId);
                }
                if (value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.avatar);
                }
                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }
                if (value.qqwxinOpneid == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.qqwxinOpneid);
                }
                if (value.nickname == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.nickname);
                }
                // phone is bound as a long with no null branch, unlike the string and Integer
                // fields around it.
                stmt.bindLong(8, value.phone);
                if (value.money == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.money);
                }
                if (value.gender == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.gender);
                }
                if (value.aliAbout == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.aliAbout);
                }
                if (value.wxAbout == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.wxAbout);
                }
                if (value.realName == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.realName);
                }
                if (value.gtcid == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.gtcid);
                }
                stmt.bindLong(15, value.limitType);
                if (value.limitText == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.limitText);
                }
                stmt.bindLong(17, value.limitTime);
                if (value.backgroundimg == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.backgroundimg);
                }
                // Indexes 19 to 30 hold counters and amounts read from primitive fields, apart
                // from masterUserid at 21, which is a string and can be NULL.
                stmt.bindLong(19, value.sytemmsgCount);
                stmt.bindLong(20, value.hightMoney);
                if (value.masterUserid == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.masterUserid);
                }
                stmt.bindLong(22, value.withdrawMoney);
                stmt.bindLong(23, value.withdrawCount);
                stmt.bindLong(24, value.prenticeCount);
                stmt.bindLong(25, value.prenticeMoney);
                stmt.bindLong(26, value.taskCount);
                stmt.bindLong(27, value.inviterMoney);
                stmt.bindLong(28, value.myTotalMoney);
                stmt.bindLong(29, value.createTime);
                stmt.bindLong(30, value.todayMoney);
                // reg is the last placeholder; index 31 must stay in step with the last column in
                // the insert list.
                if (value.reg == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.reg);
                }
            }
        };
        this.updateMoneyAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // money is replaced, not added to, and withdraw_count is incremented. Example:
                // money 80 and withdraw_count 2, then updateMoney(50, id), gives money 50 and
                // withdraw_count 3.
                return "update  user set money=?,withdraw_count=withdraw_count+1 where user_id=?";
            }
        };
        this.userDeleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM user  where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update  user set money=money+? where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update  user set withdraw_money=withdraw_money+?,prentice_money=prentice_money+?,sytemmsg_count=sytemmsg_count+1 where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set gender=? where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set backgroundimg=? where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update  user set sytemmsg_count=sytemmsg_count+1 where user_id=?";
            }
        };
        this.updateSytemmsgCountAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Absolute assignment, so passing 0 clears the count, while passing the current
                // count plus 1 increments it.
                return "update user set sytemmsg_count=? where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set gtcid=? where user_id=?";
            }
        };
        this.updateAvatarAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set avatar=? where user_id=?";
            }
        };
        this.updateAliAboutAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set ali_about=? where user_id=?";
            }
        };
        this.updateWxAboutAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set wx_about=? where user_id=?";
            }
        };
        this.updateWithdrawMoneyAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Example: withdraw_money 0 and withdraw_count 4, then updateWithdrawMoney(id,
                // 30), gives withdraw_money 30 and withdraw_count 5.
                return "update user set withdraw_money=?,withdraw_count=withdraw_count+1 where user_id=?";
            }
        };
        this.updateMoneyTotalsAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is money, today_money, my_total_money, user_id, which
                // updateMoney(Integer, int, int, String) must match by index.
                return "update user set money=?,today_money=?,my_total_money=? where user_id=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set today_money=today_money+?,task_count=task_count + 1,my_total_money=my_total_money+?, money=money+?,sytemmsg_count=sytemmsg_count+1 where user_id=?";
            }
        };
        this.updateHightMoneyAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update  user set hight_money=? where user_id=?";
            }
        };
        this.updateNicknameAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set nickname=? where user_id=?";
            }
        };
        this.updateMasterUseridAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update user set master_userid=? where user_id=?";
            }
        };
        this.updateTodayMoneyAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update  user set today_money=? where user_id=?";
            }
        };
    }

    /**
     * Inserts all given users in one transaction. If any insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls every row back. An empty varargs call commits an empty
     * transaction.
     */
    @Override
    public void insertUsers(User... users) {
        this.database.beginTransaction();
        try {
            this.userInsertAdapter.insert(users);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction must run on every path so the database is not left holding an open
            // transaction.
            this.database.endTransaction();
        }
    }

    /**
     * Despite the name, this also counts a withdrawal: it sets money to the given value and adds 1
     * to withdraw_count for the matching user.
     */
    @Override
    public void updateMoney(int money, String user_id) {
        final SupportSQLiteStatement _stmt = updateMoneyAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, money);
            _argIndex = 2;
            // A null user_id binds SQL NULL, and `user_id = NULL` is never true in SQL, so no row
            // is changed and no error is raised.
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            // The count of affected rows is discarded, so an unknown user_id passes silently.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released only after the transaction ends, and it is released even
            // when execution throws, so the shared statement can be acquired again.
            updateMoneyAdapter.release(_stmt);
        }
    }

    /**
     * Removes every row with this user_id in one transaction. A null or unknown id deletes
     * nothing.
     */
    @Override
    public void deleteUser(String user_id) {
        final SupportSQLiteStatement _stmt = userDeleteAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            userDeleteAdapter.release(_stmt);
        }
    }

    /**
     * Parameters arrive as (user_id, count), but the count is bound first to match the SQL. The
     * stored value is replaced, not incremented.
     */
    @Override
    public void updateCount(String user_id, int sytemmsg_count) {
        final SupportSQLiteStatement _stmt = updateSytemmsgCountAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, sytemmsg_count);
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateSytemmsgCountAdapter.release(_stmt);
        }
    }

    /**
     * A null avatar binds NULL and clears the stored avatar for that user.
     */
    @Override
    public void updateAvatar(String avatar, String user_id) {
        final SupportSQLiteStatement _stmt = updateAvatarAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (avatar == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, avatar);
            }
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAvatarAdapter.release(_stmt);
        }
    }

    /**
     * Parameters arrive as (user_id, ali_about), but ali_about is bound first because the SQL puts
     * the new value before the where clause. updateWxAbout, updateNickname and updateMaster
     * follow the same pattern.
     */
    @Override
    public void updateAliAbout(String user_id, String ali_about) {
        final SupportSQLiteStatement _stmt = updateAliAboutAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (ali_about == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ali_about);
            }
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAliAboutAdapter.release(_stmt);
        }
    }

    @Override
    public void updateWxAbout(String user_id, String wx_about) {
        final SupportSQLiteStatement _stmt = updateWxAboutAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (wx_about == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, wx_about);
            }
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateWxAboutAdapter.release(_stmt);
        }
    }

    /**
     * Parameters arrive as (user_id, money), but money is bound at index 1 because the SQL sets
     * withdraw_money before the where clause. Each call also adds 1 to withdraw_count.
     */
    @Override
    public void updateWithdrawMoney(String user_id, int money) {
        final SupportSQLiteStatement _stmt = updateWithdrawMoneyAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, money);
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateWithdrawMoneyAdapter.release(_stmt);
        }
    }

    /**
     * Parameters arrive as (money, myTotalMoney, todayMoney) but are bound as money, todayMoney,
     * myTotalMoney to fit the SQL. Example: updateMoney(50, 300, 20, id) stores money 50,
     * today_money 20 and my_total_money 300.
     */
    @Override
    public void updateMoney(Integer money, int myTotalMoney, int todayMoney, String user_id) {
        final SupportSQLiteStatement _stmt = updateMoneyTotalsAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            // money is the only boxed argument here. When it is null, money is stored as NULL
            // while today_money and my_total_money are still written.
            if (money == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, money);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, todayMoney);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, myTotalMoney);
            _argIndex = 4;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateMoneyTotalsAdapter.release(_stmt);
        }
    }

    /**
     * hight_money is overwritten with the given value. Nothing here compares it with the stored
     * value, so a lower number also replaces it.
     */
    @Override
    public void updateHighMoney(String user_id, int hight_money) {
        final SupportSQLiteStatement _stmt = updateHightMoneyAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, hight_money);
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateHightMoneyAdapter.release(_stmt);
        }
    }

    @Override
    public void updateNickname(String user_id, String nickname) {
        final SupportSQLiteStatement _stmt = updateNicknameAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (nickname == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, nickname);
            }
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateNicknameAdapter.release(_stmt);
        }
    }

    @Override
    public void updateMaster(String user_id, String master_userid) {
        final SupportSQLiteStatement _stmt = updateMasterUseridAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            if (master_userid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, master_userid);
            }
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateMasterUseridAdapter.release(_stmt);
        }
    }

    /**
     * today_money is set outright. For example, passing 0 resets it while money and my_total_money
     * stay unchanged.
     */
    @Override
    public void updateTodayMoney(int today_money, String user_id) {
        final SupportSQLiteStatement _stmt = updateTodayMoneyAdapter.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, today_money);
            _argIndex = 2;
            if (user_id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, user_id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTodayMoneyAdapter.release(_stmt);
        }
    }

    /**
     * Returns the first row for user_id mapped field by field into a User, or null when no row
     * matches, including when user_id is null.
     */
    @Override
    public User getUser(String user_id) {
        final String _sql = "SELECT * FROM user WHERE user_id=? limit 1";
        // The second argument is the number of bind arguments, here one for user_id. The query
        // object is pooled and is returned in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (user_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user_id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // The index of each column is looked up by name once before reading.
            // getColumnIndexOrThrow throws if the table lacks a column, so schema and mapping must
            // stay in step.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfFeedid = _cursor.getColumnIndexOrThrow("feedid");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfQqwxinOpneid = _cursor.getColumnIndexOrThrow("qqwxin_opneid");
            final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
            final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
            final int _cursorIndexOfAliAbout = _cursor.getColumnIndexOrThrow("ali_about");
            final int _cursorIndexOfWxAbout = _cursor.getColumnIndexOrThrow("wx_about");
            final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("real_name");
            final int _cursorIndexOfGtcid = _cursor.getColumnIndexOrThrow("gtcid");
            final int _cursorIndexOfLimitType = _cursor.getColumnIndexOrThrow("limit_type");
            final int _cursorIndexOfLimitText = _cursor.getColumnIndexOrThrow("limit_text");
            final int _cursorIndexOfLimitTime = _cursor.getColumnIndexOrThrow("limit_time");
            final int _cursorIndexOfBackgroundimg = _cursor.getColumnIndexOrThrow("backgroundimg");
            final int _cursorIndexOfSytemmsgCount = _cursor.getColumnIndexOrThrow("sytemmsg_count");
            final int _cursorIndexOfHightMoney = _cursor.getColumnIndexOrThrow("hight_money");
            final int _cursorIndexOfMasterUserid = _cursor.getColumnIndexOrThrow("master_userid");
            final int _cursorIndexOfWithdrawMoney = _cursor.getColumnIndexOrThrow("withdraw_money");
            final int _cursorIndexOfWithdrawCount = _cursor.getColumnIndexOrThrow("withdraw_count");
            final int _cursorIndexOfPrenticeCount = _cursor.getColumnIndexOrThrow("prentice_count");
            final int _cursorIndexOfPrenticeMoney = _cursor.getColumnIndexOrThrow("prentice_money");
            final int _cursorIndexOfTaskCount = _cursor.getColumnIndexOrThrow("task_count");
            final int _cursorIndexOfInviterMoney = _cursor.getColumnIndexOrThrow("inviter_money");
            final int _cursorIndexOfMyTotalMoney = _cursor.getColumnIndexOrThrow("my_total_money");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfTodayMoney = _cursor.getColumnIndexOrThrow("today_money");
            final int _cursorIndexOfReg = _cursor.getColumnIndexOrThrow("reg");
            final User _result;
            // moveToFirst is false for an empty result, which makes the method return null instead
            // of an empty User.
            if (_cursor.moveToFirst()) {
                _result = new User();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                // Columns backed by Integer fields (feedid, money, gender, reg) are checked with
                // isNull so SQL NULL stays null. Primitive fields are read directly with no null
                // check.
                if (_cursor.isNull(_cursorIndexOfFeedid)) {
                    _result.feedid = null;
                } else {
                    _result.feedid = _cursor.getInt(_cursorIndexOfFeedid);
                }
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _result.description = _cursor.getString(_cursorIndexOfDescription);
                _result.qqwxinOpneid = _cursor.getString(_cursorIndexOfQqwxinOpneid);
                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                // phone, limitTime and createTime are read with getLong because the entity holds
                // them as long, matching bindLong on insert.
                _result.phone = _cursor.getLong(_cursorIndexOfPhone);
                if (_cursor.isNull(_cursorIndexOfMoney)) {
                    _result.money = null;
                } else {
                    _result.money = _cursor.getInt(_cursorIndexOfMoney);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _result.gender = null;
                } else {
                    _result.gender = _cursor.getInt(_cursorIndexOfGender);
                }
                _result.aliAbout = _cursor.getString(_cursorIndexOfAliAbout);
                _result.wxAbout = _cursor.getString(_cursorIndexOfWxAbout);
                _result.realName = _cursor.getString(_cursorIndexOfRealName);
                _result.gtcid = _cursor.getString(_cursorIndexOfGtcid);
                _result.limitType = _cursor.getInt(_cursorIndexOfLimitType);
                _result.limitText = _cursor.getString(_cursorIndexOfLimitText);
                _result.limitTime = _cursor.getLong(_cursorIndexOfLimitTime);
                _result.backgroundimg = _cursor.getString(_cursorIndexOfBackgroundimg);
                _result.sytemmsgCount = _cursor.getInt(_cursorIndexOfSytemmsgCount);
                _result.hightMoney = _cursor.getInt(_cursorIndexOfHightMoney);
                _result.masterUserid = _cursor.getString(_cursorIndexOfMasterUserid);
                _result.withdrawMoney = _cursor.getInt(_cursorIndexOfWithdrawMoney);
                _result.withdrawCount = _cursor.getInt(_cursorIndexOfWithdrawCount);
                _result.prenticeCount = _cursor.getInt(_cursorIndexOfPrenticeCount);
                _result.prenticeMoney = _cursor.getInt(_cursorIndexOfPrenticeMoney);
                _result.taskCount = _cursor.getInt(_cursorIndexOfTaskCount);
                _result.inviterMoney = _cursor.getInt(_cursorIndexOfInviterMoney);
                _result.myTotalMoney = _cursor.getInt(_cursorIndexOfMyTotalMoney);
                _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.todayMoney = _cursor.getInt(_cursorIndexOfTodayMoney);
                if (_cursor.isNull(_cursorIndexOfReg)) {
                    _result.reg = null;
                } else {
                    _result.reg = _cursor.getInt(_cursorIndexOfReg);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns sytemmsg_count for the user, or 0 when no row matches. A missing user and a zero
     * count therefore look the same to callers.
     */
    @Override
    public int getUnreadCount(String user_id) {
        final String _sql = "SELECT sytemmsg_count FROM user WHERE user_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (user_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user_id);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Only one column is selected, so index 0 is sytemmsg_count. Without LIMIT, only
                // the first matching row is read.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the user_id of one row, or null when the table is empty. Without ORDER BY, which row
     * comes first is whatever SQLite yields.
     */
    @Override
    public String getFirstUserId() {
        final String _sql = "SELECT user_id FROM user  limit 1";
        // The zero means the query has no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
