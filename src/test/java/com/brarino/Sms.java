package com.brarino;

import android.content.Intent;

import java.io.ByteArrayOutputStream;

/**
 * Test helper: the broadcast a phone gets for a text, with a GSM SMS-DELIVER PDU from an
 * alphanumeric sender in the 7-bit default alphabet.
 */
final class Sms {

    static Intent deliver(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                       // no service centre
        pdu.write(0x04);                       // SMS-DELIVER
        byte[] address = pack(sender);
        pdu.write(address.length * 2);         // address length in semi-octets
        pdu.write(0xD0);                       // alphanumeric address
        pdu.write(address, 0, address.length);
        pdu.write(0x00);                       // protocol
        pdu.write(0x00);                       // 7-bit default alphabet
        byte[] time = {0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00};
        pdu.write(time, 0, time.length);
        pdu.write(text.length());
        byte[] body = pack(text);
        pdu.write(body, 0, body.length);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    /** Septets packed into octets, least significant bits first. */
    private static byte[] pack(String text) {
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        int bit = 0;
        for (char c : text.toCharArray()) {
            for (int i = 0; i < 7; i++, bit++) {
                if (((c >> i) & 1) != 0) {
                    out[bit / 8] |= 1 << (bit % 8);
                }
            }
        }
        return out;
    }
}
