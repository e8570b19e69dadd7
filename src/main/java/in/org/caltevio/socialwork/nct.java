/*
 * Encrypts strings to bytes and decrypts hex strings back to bytes with one javax.crypto Cipher
 * created in the constructor from the key and IV text fields. The algorithm and transformation
 * names come from decoded strings. encrypt space-pads the text to a 16-byte multiple first, and
 * decrypt first converts hex to bytes with hexToBytes. Both re-init the shared Cipher and rethrow
 * any error as a plain Exception with a prefixed message, so one instance should not be used from
 * several threads at once.
 */
package in.org.caltevio.socialwork;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class nct {
    private IvParameterSpec ivSpec;
    private SecretKeySpec keySpec;
    private Cipher cipher;
    private String keyText = "";
    private String ivText = "";

    public nct() {
        ivSpec = new IvParameterSpec(ivText.getBytes());
        keySpec = new SecretKeySpec(keyText.getBytes(), _Log.decodeString(""));

        try {
            // If this lookup fails, cipher stays null; later encrypt or decrypt calls then fail
            // inside their try and surface as the wrapped Exception.
            cipher = Cipher.getInstance(net.sqlcipher.R.D(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    ///////////////////Encrypt//////////////////

    private static String padWithSpaces(String input) {
        // Always adds 1 to 16 spaces: 5 bytes get 11 for 16 total, while 16 bytes get a full 16
        // for 32.
        int bytesToPad = 16 - (input.getBytes().length % 16);

        for (int ctr = 0; ctr < bytesToPad; ++ctr) {
            input += ' ';
        }

        return input;
    }

    public byte[] encrypt(String text) throws Exception {
        if (text == null || text.length() == 0)
            throw new Exception(_Log.decodeString(""));

        try {
            // init runs on every call, so the same Cipher can alternate between modes, always with
            // the same key and IV.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            byte[] encrypted = cipher.doFinal(padWithSpaces(text).getBytes());

            return encrypted;
        } catch (Exception e) {
            throw new Exception(net.sqlcipher.R.D("") + e.getMessage());
        }
    }

    ///////////////////Decrypt//////////////////

    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int len = data.length;
            String str = "";

            for (int i = 0; i < len; i++) {
                // Bytes below 0x10 get a decoded prefix before their single hex digit; others give
                // two lowercase digits, e.g. 0xAB gives ab.
                if ((data[i] & 0xFF) < 16) {
                    str = str + _Log.decodeString("") + java.lang.Integer.toHexString(data[i] & 0xFF);
                } else {
                    str = str + java.lang.Integer.toHexString(data[i] & 0xFF);
                }
            }

            return str;
        }
    }

    /**
     * Convert hex to bytes
     */
    public static byte[] hexToBytes(String data) {
        if (data == null || data.length() < 2) {
            return null;
        } else {
            // An odd length drops the last character, e.g. 0aff gives 0x0A and 0xFF (-1 as a
            // byte); non-hex text throws NumberFormatException.
            int len = data.length() / 2;
            byte[] result = new byte[len];

            for (int i = 0; i < len; i++) {
                result[i] = Integer.valueOf(data.substring(2 * i, 2 * i + 2), 16).byteValue();
            }

            return result;
        }
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0)
            throw new Exception(_Log.decodeString(""));

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            // The result still ends with the space padding added by encrypt.
            byte[] decrypted = cipher.doFinal(hexToBytes(code));

            return decrypted;
        } catch (Exception e) {
            throw new Exception(net.sqlcipher.R.D("") + e.getMessage());
        }
    }
}
