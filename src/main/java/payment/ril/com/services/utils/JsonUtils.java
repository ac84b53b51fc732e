/*
 * Holds one shared Gson instance and static helpers around it. The helpers convert objects and
 * lists, build JSON error and request bodies, and read bundled JSON assets through
 * PaymentApplication's context. fromJson is the common entry, and getDummyData and
 * loadCalcFromAsset feed asset text into it. The list helpers depend on
 * getAssociatedTypeFromClass, which knows a list type only for Error. Exceptions caught in
 * fromJson and getJsonBody go to logExceptionInFabric, whose body is empty.
 */
package payment.ril.com.services.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.Excluder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import payment.ril.com.PaymentApplication;
import payment.ril.com.model.PaymentInstruments;
import payment.ril.com.model.PriceValidation;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

public class JsonUtils {

  public static final String TAG = "payment.ril.com.services.utils.JsonUtils";
  /**
   * Built once in the static block below and returned as is by getGson, so every caller uses the
   * same instance.
   */
  public static final Gson gson;

  // Shared Gson instance: identity field naming, default long policy, no custom type adapters
  static {
    Excluder excluder = Excluder.DEFAULT;
    LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    HashMap instanceCreators = new HashMap<>();
    List<TypeAdapterFactory> factories = new ArrayList<>();
    List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
    // Both factory lists start empty, so capacity is 0 + 0 + 3 = 3 and the loop registers nothing.
    // The reversing steps only set the order if factories are added to these lists.
    int size = factories.size();
    int capacity = hierarchyFactories.size() + size + 3;
    ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
    allFactories.addAll(factories);
    Collections.reverse(allFactories);
    ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
    Collections.reverse(reversedHierarchyFactories);
    allFactories.addAll(reversedHierarchyFactories);
    GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy)
            .setLongSerializationPolicy(longSerializationPolicy);
    for (TypeAdapterFactory factory : allFactories) {
      builder.registerTypeAdapterFactory(factory);
    }
    gson = builder.create();
  }

  public static String toJson(Object object) {
    return gson.toJson(object);
  }

  /**
   * Primitives.wrap lets a primitive class work: fromJson("5", int.class) wraps int to Integer,
   * Gson yields Integer 5, and the cast succeeds. Any exception, including one from malformed
   * JSON, is caught and null is returned; a null string also gives null.
   */
  public static <T> T fromJson(String jsonString, Class<T> clazz) {
    T item = null;
    try {
      item = Primitives.wrap(clazz).cast(gson.fromJson(jsonString, clazz));
    } catch (Exception e) {
      logExceptionInFabric(e);
      Log.getStackTraceString(e);
      e.getMessage();
    }
    return item;
  }

  /**
   * Non-array JSON makes getAsJsonArray throw, and that is not caught here. Parsing happens before
   * the type lookup, so bad input throws even for a class that then gets an empty list. For any
   * class but Error the lookup is null and a new empty list is returned without reading the array.
   */
  public static <T> List<T> fromJsonArray(String jsonString, Class<T> clazz) {
    //for ArrayList
    JsonArray jsonArray = JsonParser.parseString(jsonString).getAsJsonArray();
    Type listOfT = getAssociatedTypeFromClass(clazz);
    if (listOfT != null)
      return gson.fromJson(jsonArray, listOfT);
    else
      return new ArrayList<>();
  }

  /**
   * Reads the array stored under key inside a JSON object. A missing key gives a null element,
   * which Gson turns into a null result, not an empty list. The Error-only type rule applies here
   * as in fromJsonArray.
   */
  public static <T> List<T> fromJsonList(String jsonString, String key, Class<T> clazz) {
    //for ArrayList
    JsonObject jsonObj = JsonParser.parseString(jsonString).getAsJsonObject();
    Type listOfT = getAssociatedTypeFromClass(clazz);
    if (listOfT != null)
      return gson.fromJson(jsonObj.get(key), listOfT);
    else
      return new ArrayList<>();
  }

  /**
   * If the asset cannot be opened, the text is null and fromJson returns null.
   */
  public static PaymentInstruments getDummyData(){

      return fromJson(loadJSONFromAsset(),
              PaymentInstruments.class);

}

public static final String TYPE_TO_REPLACE = "TYPE_TO_REPLACE";
public static final String MSG_TO_REPLACE = "MSG_TO_REPLACE";
/**
 * createErrorMessage swaps both placeholders, so they must match MSG_TO_REPLACE and
 * TYPE_TO_REPLACE exactly.
 */
public static final String ERROR_MESSAGE_JSON = "{\"errors\":[{\"message\":\""+MSG_TO_REPLACE+"\", \"type\":\""+TYPE_TO_REPLACE+"\"}]}";

/**
 * The message is HTML-escaped so quotes cannot end the JSON string. For example,
 * createErrorMessage("a\"b", "X") gives {"errors":[{"message":"a&quot;b", "type":"X"}]}. errorType
 * is inserted unescaped. A null or empty type becomes "".
 */
public static String createErrorMessage(String errorMessage, String errorType) {
    return ERROR_MESSAGE_JSON
            .replace(MSG_TO_REPLACE, TextUtils.isEmpty(errorMessage) ? "" : escapeJsonString(TextUtils.htmlEncode(errorMessage)))
            .replace(TYPE_TO_REPLACE, TextUtils.isEmpty(errorType) ? "":errorType);
}

/**
 * JsonPrimitive.toString gives a quoted JSON string with escapes, and the substring drops the two
 * outer quotes. A message holding a line break becomes the two characters backslash and n.
 */
private static String escapeJsonString(String value) {
    String quoted = new JsonPrimitive(value).toString();
    return quoted.substring(1, quoted.length() - 1);
}

public static Gson getGson() {
    return gson;
}

/**
 * A null result means no list type is known; fromJsonArray and fromJsonList then return an empty
 * list.
 */
public static <T> Type getAssociatedTypeFromClass(Class<T> clazz) {
    Type listOfT = null;
    if (clazz == null)
        throw new IllegalArgumentException();
    else if (clazz == Error.class)
        listOfT = new TypeToken<List<Error>>() {
        }.getType();
    return listOfT;
}

    /**
     * Null values are written as empty strings, so {a=1, b=null} gives {"a":1,"b":""}. A put that
     * throws JSONException, such as one for a NaN or infinite number, skips only that entry.
     */
    public static String getJsonBody(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                if (entry.getValue() != null) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } else {
                    jsonObject.put(entry.getKey(), "");
                }
            } catch (JSONException e) {
                logExceptionInFabric(e);
            }
        }
        return jsonObject.toString();
    }
    @SuppressWarnings("WeakerAccess")
    public static String loadPayNowResponse() {
        String json = null;
        try {
            InputStream is = PaymentApplication.getContext().getAssets().open("paymentinst.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

             json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }
    /**
     * Same steps as loadPayNowResponse, for the loyalty.json asset.
     */
    public static String loadLoyaltyJSONFromAsset2() {
        String json = null;
        try {
            InputStream is = PaymentApplication.getContext().getAssets().open("loyalty.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }

  /**
   * Reads Instruments.json line by line and joins the lines with no separator, so "{\n\"a\":1\n}"
   * becomes {"a":1}. try-with-resources closes the reader and the stream, and an IOException
   * returns null.
   */
  public static String readHtml() {

      StringBuilder sb = new StringBuilder();

      try (InputStream is = PaymentApplication.getContext().getAssets().open("Instruments.json");
           BufferedReader cin = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
          String str;
          while ((str = cin.readLine()) != null) {
              sb.append(str);
          }
      } catch (IOException e) {
          return null;
      }

      return sb.toString();
  }


  /**
   * Reads the same Instruments.json as readHtml but keeps the line breaks, and closes the stream
   * with try-with-resources. getDummyData depends on this text.
   */
  public static String loadJSONFromAsset() {
        String json = null;
        try (InputStream is = PaymentApplication.getContext().getAssets().open("Instruments.json")) {

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }

    public static String loadJSONFromAsset2() {
        String json = null;
        try {
            InputStream is = PaymentApplication.getContext().getAssets().open("hybrisbannerresponse.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }

    /**
     * Parses calc.json into PriceValidation; a missing asset or bad JSON yields null.
     */
    public static PriceValidation loadCalcFromAsset() {

        return fromJson(loadCalcPriceFromAsset(),
                PriceValidation.class);

    }

    public static String loadCalcPriceFromAsset() {
        String json = null;
        try {
            InputStream is = PaymentApplication.getContext().getAssets().open("calc.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }

  /**
   * The body is empty, so every exception passed in is discarded and failures in fromJson and
   * getJsonBody leave no log.
   */
  public static void logExceptionInFabric(Throwable throwable){
  }


}
