// Stand-in for the PayU India SDK (not served): card number checks done on the device.
package com.payu.india.Payu;

public class PayuUtils {

    /** Luhn check over the digits of the card number. */
    public Boolean validateCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }
        String digits = cardNumber.replaceAll("\\s", "");
        if (digits.length() < 12 || !digits.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** Card issuer from the leading digits, in PayU's issuer names. */
    public String getIssuer(String cardNumber) {
        String n = cardNumber == null ? "" : cardNumber.replaceAll("\\s", "");
        if (n.startsWith("34") || n.startsWith("37")) {
            return "AMEX";
        } else if (n.startsWith("36") || n.startsWith("38") || n.startsWith("300") || n.startsWith("305")) {
            return "DINR";
        } else if (n.startsWith("35")) {
            return "JCB";
        } else if (n.startsWith("6011") || n.startsWith("65")) {
            return "DISCOVER";
        } else if (n.startsWith("508") || n.startsWith("60") || n.startsWith("6521") || n.startsWith("6522")) {
            return "RUPAY";
        } else if (n.startsWith("50") || n.startsWith("56") || n.startsWith("57") || n.startsWith("58") || n.startsWith("63") || n.startsWith("67")) {
            return "MAES";
        } else if (n.startsWith("5") || n.startsWith("2")) {
            return "MAST";
        } else if (n.startsWith("4")) {
            return "VISA";
        }
        return "";
    }
}
