/*
 * Guesses a card network from the leading digits of a partly or fully typed number. It tests one-
 * and two-digit prefixes first, then four- and six-digit numeric ranges, and returns NONE when
 * nothing matches.
 */
package com.vallelia.ajio.payment.utils;

public class CardTypeUtil {

    public static CardType getCardType(String cardNumber){
        if (cardNumber == null) {
            return CardType.NONE;
        }else if(cardNumber.length()>1 && cardNumber.startsWith("4")){
            return CardType.VISA_CARD;
        }else if(cardNumber.length()>2 && (cardNumber.startsWith("34") || cardNumber.startsWith("37"))){
            return CardType.AMEX_CARD;
        }else if(cardNumber.length()>2 && (cardNumber.startsWith("64") || cardNumber.startsWith("65"))){
            return CardType.DISCOVER_CARD;
        }else{
            // Needs at least five characters: "52341" gives 5234 and so MASTER_CARD, "62851" gives
            // 6285 and so DISCOVER_CARD, and "62501" gives the three-digit prefix 625 and so
            // DISCOVER_CARD.
            if(cardNumber.length()>4) {
                String firstFourDigit = cardNumber.substring(0, 4);
                int bin1 = Integer.parseInt(firstFourDigit);
                if (bin1 >= 5100 && bin1 <= 5599) {
                    return CardType.MASTER_CARD;
                }
                if (bin1 >= 2221 && bin1 <= 2720) {
                    return CardType.MASTER_CARD;
                }
                if (bin1 == 6011) {
                    return CardType.DISCOVER_CARD;
                }
                if(firstFourDigit.startsWith("62")) {
                    if (bin1 >= 6282 && bin1 <= 6288) {
                        return CardType.DISCOVER_CARD;
                    }
                    int bin2 = Integer.parseInt(firstFourDigit.substring(0, 3));
                    if(bin2 >= 624 && bin2 <= 626) {
                        return CardType.DISCOVER_CARD;
                    }
                }
            }
            // Reached when no four-digit rule matched and there are at least seven characters:
            // "6222001" gives 622200, which lies inside 622126 to 622925, so the result is
            // DISCOVER_CARD; a six-character prefix that is not numeric gives NONE.
            if(cardNumber.length()>6) {
                try {
                    int bin6 = Integer.parseInt(cardNumber.substring(0, 6));
                    if (bin6 >= 622126 && bin6 <= 622925)
                        return CardType.DISCOVER_CARD;
                } catch (NumberFormatException e) {
                    return CardType.NONE;
                }
            }
        }
        return CardType.NONE;
    }

}
