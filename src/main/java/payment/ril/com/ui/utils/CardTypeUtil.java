/*
 * Classifies a card number by its leading digits. It tests prefixes in a fixed order, so a number
 * starting with 4 is reported as VISA before any other rule is tried.
 */
package payment.ril.com.ui.utils;

public class CardTypeUtil {

    /**
     * A null number gives NONE. Worked case: "6221260000" has the four-digit prefix 6221, which
     * starts with "62" but lies outside 6282–6288, and its three-digit prefix 622 lies outside
     * 624–626, so it falls through to the six-digit check, where 622126 gives DISCOVER_CARD.
     */
    public static CardType getCardType(String cardNo) {
        if (cardNo == null) {
            return CardType.NONE;
        }
        if (cardNo.length() > 1 && cardNo.startsWith("4")) {
            return CardType.VISA_CARD;
        }
        if (cardNo.length() > 2 && (cardNo.startsWith("34") || cardNo.startsWith("37"))) {
            return CardType.AMEX_CARD;
        }

        if (cardNo.length() > 2 && (cardNo.startsWith("64") || cardNo.startsWith("65"))) {
            return CardType.DISCOVER_CARD;
        }

        // The four-digit rules need at least five characters. For example, "5412..." parses to
        // 5412, which lies in 5100–5599 and gives MASTER_CARD.
        if (cardNo.length() > 4) {
            String cardNoPrefix4Digits = cardNo.substring(0, 4);
            int cardNoPrefix4DigitsInt = Integer.parseInt(cardNoPrefix4Digits);

            if ((cardNoPrefix4DigitsInt >= 5100 && cardNoPrefix4DigitsInt <= 5599) || (cardNoPrefix4DigitsInt >= 2221 && cardNoPrefix4DigitsInt <= 2720)) {
                return CardType.MASTER_CARD;
            }

            if (cardNoPrefix4DigitsInt == 6011) {
                return CardType.DISCOVER_CARD;
            }

            if (cardNoPrefix4Digits.startsWith("62")) {
                if (cardNoPrefix4DigitsInt >= 6282 && cardNoPrefix4DigitsInt <= 6288) {
                    return CardType.DISCOVER_CARD;
                }else {
                    String cardNoPrefix3Digits = cardNoPrefix4Digits.substring(0, 3);
                    int cardNoPrefix3DigitsInt = Integer.parseInt(cardNoPrefix3Digits);
                    if (cardNoPrefix3DigitsInt >= 624 && cardNoPrefix3DigitsInt <= 626) {
                        return CardType.DISCOVER_CARD;
                    }
                }
            }
        }

        // Needs at least seven characters. A non-numeric six-digit prefix gives NONE here instead
        // of an exception.
        if (cardNo.length() > 6) {
            String cardNoPrefix6Digits = cardNo.substring(0, 6);
            try {
                int cardNoPrefix6DigitsInt = Integer.parseInt(cardNoPrefix6Digits);
                if (cardNoPrefix6DigitsInt >= 622126 && cardNoPrefix6DigitsInt <= 622925) {
                    return CardType.DISCOVER_CARD;
                }
            } catch (NumberFormatException e) {
                return CardType.NONE;
            }
        }

        return CardType.NONE;
    }


}
