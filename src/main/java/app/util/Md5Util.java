/*
 * Computes MD5 digests of byte arrays or whole files and renders them as 32 lowercase hex
 * characters, through one shared instance. fileMd5 reads the whole file into memory with
 * readFileBytes and then hashes it with md5Hex. Failures along the way come back as null rather
 * than as exceptions.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Util {

    public static Md5Util getInstance() {
        return Md5UtilHolder.getInstance();
    }

    /**
     * The holder class creates the single instance when it is first loaded.
     */
    public static class Md5UtilHolder {
        public static Md5Util INSTANCE = new Md5Util();

        public static Md5Util getInstance() {
            return INSTANCE;
        }
    }


    // 把16字节的摘要转换为32位十六进制字符串
    public String toHexString(byte[] b) {
        char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f',};
        char[] str = new char[32];
        int k = 0;
        // Reads exactly 16 bytes, the MD5 digest length, and writes two characters per byte, high
        // nibble first. For example, 0xA5 gives "a5".
        for (int i = 0; i < 16; i++) {
            byte aB = b[i];
            str[k++] = hexChar[(aB & 0xf0) >>> 4];
            str[k++] = hexChar[(aB & 0x0f)];
        }
        return new String(str);
    }

    public String fileMd5(File file) {
        String fileMd5 = null;
        try {
            byte[] bytes = readFileBytes(file);
            fileMd5 = md5Hex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileMd5;
    }


    public final String md5Hex(byte[] byteArray) {
        // A null input, or a failure while digesting, returns null.
        if (byteArray == null) {
            return null;
        }
        String md5Hex = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md.digest(byteArray);
            md5Hex = toHexString(md5Bytes);
        } catch (Exception e) {
        }
        return md5Hex;
    }


    public final byte[] readFileBytes(File file) {
        byte[] buffer = null;
        try {

            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read. A file that cannot
            // be opened or read returns null.
            buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();


        } catch (Exception e) {
            return null;
        }


        return buffer;
    }
}
