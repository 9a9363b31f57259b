package app.imaging;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.DecodeHintType;

/**
 * Tries to guess the encoding of a piece of byte data with following encodings:
 * UTF-8, ISO-8859-1, Shift_JIS.
 */
public abstract class EncodingDetector {
    
    /**
     * Read once at class load. It is also the last-resort answer.
     */
    private static final String DEFAULT_ENCODING = Charset.defaultCharset().name();
    private static final boolean SHIFT_JIS_OR_EUC_DEFAULT = "SJIS".equalsIgnoreCase(DEFAULT_ENCODING) || "EUC_JP".equalsIgnoreCase(DEFAULT_ENCODING);
    
    /**
     * Returns the CHARACTER_SET hint when one is given; otherwise guesses the encoding of
     * the byte array and falls back to the platform default encoding when none of the
     * candidate encodings fits.
     */
    public static String guessEncoding(byte[] buffer, Map hints) {

        // An explicit character set hint wins without the bytes being examined.
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }

        int length = buffer.length;

        // Maybe there's a BOM, highly possibly UTF-8

        boolean utf8bom = buffer.length > 3 &&
                buffer[0] == (byte) 0xEF &&
                buffer[1] == (byte) 0xBB &&
                buffer[2] == (byte) 0xBF;
        boolean isuo8859_1 = true;
        boolean couldBeSJIS = true;
        boolean couldBeUTF8 = true;
        int sjisBytesLeft = 0;
        int utf8BytesLeft = 0;
        int sjisconsecutivePlatformNewlines = 0;
        int utf2 = 0;
        int utf3 = 0;
        int utf4 = 0;
        int maxplatformenewlineBytes = 0;
        int consecutivePlatformNewlines = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        int iso8859consecutivePlatformNewlines = 0;


        // The scan stops early once every candidate encoding has been ruled out.
        for (int i = 0; i < length && (isuo8859_1 || couldBeSJIS || couldBeUTF8); i++) {
            int value = buffer[i] & 0xFF;

            // UTF-8 stuff
            if (couldBeUTF8) {
                // A continuation byte only needs its high bit set. A byte below 0x80 in the middle
                // of a sequence rules out UTF-8.
                if (utf8BytesLeft > 0) {
                    if ((value & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        couldBeUTF8 = false;
                    }
                } else {
                    if ((value & 0x80) != 0) {
                        if ((value & 0x40) == 0) {
                            couldBeUTF8 = false;
                        } else {
                            // Leading one bits give the sequence length: 110 needs 1 more byte,
                            // 1110 needs two and 11110 needs three. 11111 is rejected.
                            utf8BytesLeft++;
                            if ((value & 0x20) == 0) {
                                utf2++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x10) == 0) {
                                    utf3++;
                                } else {
                                    utf8BytesLeft++;
                                    if ((value & 0x08) == 0) {
                                        utf4++;
                                    } else {
                                        couldBeUTF8 = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // ISO-8859 stuff
            if (isuo8859_1) {
                // Bytes 0x80 to 0x9F are C1 control codes, which rule out ISO-8859-1.
                if ((value > 0x7F && value < 0xA0)) {
                    isuo8859_1 = false;
                } else if ((value > 0x9F) &&
                        (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                    iso8859consecutivePlatformNewlines++;
                }
            }

            // Shift JIS stuff
            if (couldBeSJIS) {
                if (sjisBytesLeft > 0) {
                    // The second byte of a double-byte character must be in 0x40 to 0xFC and must
                    // not be 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        couldBeSJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    // These values cannot start a Shift_JIS character.
                    couldBeSJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    // single-byte katakana
                    sjisconsecutivePlatformNewlines++;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                    consecutivePlatformNewlines = 0;
                } else if (value > 0x7F) {
                    // lead byte of a double-byte character
                    sjisBytesLeft++;
                    consecutivePlatformNewlines++;
                    if (consecutivePlatformNewlines > maxplatformenewlineBytes) {
                        maxplatformenewlineBytes = consecutivePlatformNewlines;
                    }
                    sjisCurKatakanaWordLength = 0;
                } else {
                    consecutivePlatformNewlines = 0;
                    sjisCurKatakanaWordLength = 0;
                }
            }
        }
        // A sequence cut off at the end of the buffer disqualifies that encoding.
        if (couldBeUTF8 && utf8BytesLeft > 0) {
            couldBeUTF8 = false;
        }
        if (couldBeSJIS && sjisBytesLeft > 0) {
            couldBeSJIS = false;
        }


        // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
        if (couldBeUTF8 && (utf8bom || utf2 + utf3 + utf4 > 0)) {
            return "UTF8";
        }
        // Easy -- if assuming Shift_JIS or there are 3+ consecutive katakana or double-byte characters, win:
        if (couldBeSJIS && (SHIFT_JIS_OR_EUC_DEFAULT || sjisMaxKatakanaWordLength >= 3 || maxplatformenewlineBytes >= 3)) {
            return "SJIS";
        }
        // This is reached only when UTF-8 and the strong Shift_JIS tests have failed. Order
        // matters: UTF-8, then Shift_JIS, then ISO-8859-1.
        if (isuo8859_1 && couldBeSJIS) {
            // two katakana in a row, or at least 10% high ISO-8859-1 characters, favour Shift_JIS
            if (sjisMaxKatakanaWordLength == 2 && sjisconsecutivePlatformNewlines == 2) {
                return "SJIS";
            }
            else if (iso8859consecutivePlatformNewlines * 10 >= length) {
                // Ten percent rule: 5 such bytes in a 50-byte buffer give 50 >= 50.
                return "SJIS";
            }
            return "ISO8859_1";
        } else if (isuo8859_1) {
            return "ISO8859_1";
        } else if (couldBeSJIS) {
            return "SJIS";
        } else if (couldBeUTF8) {
            return "UTF8";
        }
        // Otherwise, we take a wild guess with platform default encoding:
        return DEFAULT_ENCODING;
    }
}
