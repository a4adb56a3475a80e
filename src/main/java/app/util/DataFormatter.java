/*
 * Formats amounts, nicknames and phone numbers for display, and hashes text with MD5.
 */
package app.util;

import java.math.BigDecimal;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Display formats: amounts are whole cents shown in yuan (1234 gives "12.34").
 */
public class DataFormatter {
    private static final DataFormatter INSTANCE = new DataFormatter();

    public static DataFormatter getInstance() {
        return INSTANCE;
    }

    public String formatMoney(int cents) {
        // Exact division keeps no trailing zeros: 1230 gives "12.3", 100 gives "1" and -5 gives
        // "-0.05".
        return BigDecimal.valueOf(cents).divide(new BigDecimal(100)).toString();
    }

    public String nameOrDefault(String nickname) {
        // Only null or "" gets the placeholder; a blank " " is returned as it is.
        return StringUtils.isEmpty(nickname) ? "未设置昵称" : nickname;
    }

    /**
     * 13812345678 gives "138****5678".
     */
    public String maskPhone(long phone) {
        String s = String.valueOf(phone);
        // With exactly 8 digits, 12345678 gives "123****5678", dropping the fourth digit.
        return s.length() < 8 ? s : s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    public String md5(String text) {
        // Returns 32 lowercase hex characters.
        return DigestUtils.md5Hex(text);
    }
}
