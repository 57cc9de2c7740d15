package com.brarino.ccavenue.utility;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtility {
    //this method is used to Encrypt the data
    public static String encrypt(String rawText, String publicKeyString) {
        try {
            //This is the public key
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKeyString,Base64.DEFAULT)));
            //Cipher will perform the encryption
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey);

            // PKCS#1 v1.5 padding caps the UTF-8 input at the key size in bytes minus 11, for
            // example 245 bytes with a 2048-bit key.
            byte[] cipherText = cipher.doFinal(rawText.getBytes("UTF-8"));

            return Base64.encodeToString(cipherText,Base64.DEFAULT);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including unreadable key text or oversized input, yields null rather than
        // throwing.
        return null;
    }
}
