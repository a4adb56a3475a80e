/*
 * User rows keyed by user_id: inserting users, reading one back, deleting one, and setting single
 * fields or small groups of money and count fields in place.
 */
package app.user.dao;

import com.brirelor.model1.bean.entity.User;

public interface UserDao {
    void updateMoney(int money, String user_id);

    /**
     * The four-argument updateMoney writes money, today and running-total amounts together; the
     * two-argument overload writes money only.
     */
    void updateMoney(Integer money, int myTotalMoney, int todayMoney, String user_id);

    void updateHighMoney(String user_id, int hight_money);

    void updateTodayMoney(int today_money, String user_id);

    void updateCount(String user_id, int sytemmsg_count);

    int getUnreadCount(String user_id);

    void updateAvatar(String avatar, String user_id);

    void updateNickname(String user_id, String nickname);

    void updateAliAbout(String user_id, String ali_about);

    void updateWxAbout(String user_id, String wx_about);

    void insertUsers(User... users);

    User getUser(String user_id);

    void updateWithdrawMoney(String user_id, int money);

    void deleteUser(String user_id);

    String getFirstUserId();

    void updateMaster(String user_id, String master_userid);
}
