package com.calvitro.mobile.utility;

import android.text.TextUtils;
import android.util.Log;

import com.calvitro.mobile.model.GenericNameCode;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.model.cart.CartDeliveryMode;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartModification;
import com.calvitro.mobile.model.cart.CartPaymentInfo;
import com.vallelia.ajio.services.data.Cart.Coupon;
import com.vallelia.ajio.services.data.Facet;
import com.calvitro.mobile.model.GenericValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

/**
 * <code>JsonUtils</code> utility to manage Json object serialization and deserialization
 */
public final class JsonUtils {

	/**
	 * One shared mapper is used by every method except toJsonFromStringArrayList, which creates
	 * its own.
	 */
	private static final Gson gson = new Gson();

	/**
	 * Create a Dto object from a JSON Object that is not into an array of node
	 * 
	 * @param jsonString
	 * @param dtoClass
	 * @return a Dto object
	 */
	public static <T> T fromJson(String jsonString, Class<T> dtoClass) {
		// Any parse or mapping failure returns null instead of throwing, so callers must check for
		// null.
		try {
			return gson.fromJson(jsonString, dtoClass);
		} catch (Exception ex) {
			Log.e(JsonUtils.class.toString(), ex.getMessage(), ex);
		}
		return null;
	}

	/**
	 * Create a Dto object from a JSON Object that is into an array of node
	 * 
	 * @param jsonString
	 * @param node
	 * @param dtoClass
	 * @return a Dto object
	 */
	public static <T> T fromJson(String jsonString, String node, Class<T> dtoClass) {
		T returnedObject = null;

		JsonParser parser = new JsonParser();
		// Unlike fromJson(String, Class), there is no try/catch here, so parse errors reach the
		// caller. A node that is absent returns null.
		JsonObject jsonObject = parser.parse(jsonString).getAsJsonObject();

		if (jsonObject != null && jsonObject.get(node) != null) {
			returnedObject = gson.fromJson(jsonObject.get(node), dtoClass);
		}

		return returnedObject;
	}

	/**
	 * Create a list of DTO object from a Json String
	 * 
	 * @param jsonString
	 * @return a list of DTO object
	 */
	@SuppressWarnings("unchecked")
    public static <T> List<T> fromJsonList(String jsonString, Class<T> dtoClass) {
		List<T> dto = new ArrayList<T>();

		// Only the classes listed in getAssociatedTypeFromClass are supported. Any other class
		// returns an empty list without parsing.
		Type type = getAssociatedTypeFromClass(dtoClass);
		if (type != null) {
			dto = gson.fromJson(jsonString, type);
		}

		return dto;
	}

	@SuppressWarnings("unchecked")
    public static <T> List<T> fromJsonList(String jsonString, String node, Class<T> dtoClass) {
		List<T> dto = new ArrayList<T>();

		JsonParser parser = new JsonParser();
		JsonObject jsonObject = parser.parse(jsonString).getAsJsonObject();

		Type type = getAssociatedTypeFromClass(dtoClass);
		if (type != null) {
			dto = gson.fromJson(jsonObject.get(node), type);
		}

		return dto;
	}

	/**
	 * Type erasure means a generic List<T> token would not carry the element class at runtime.
	 * Each supported class therefore needs its own TypeToken branch, and a new DTO must be added
	 * here to work with fromJsonList.
	 */
	@SuppressWarnings("unchecked")
    private static <T> Type getAssociatedTypeFromClass(Class<T> dtoClass) {
		Type returnedType = null;
		if (dtoClass.equals(CartEntry.class)) {
			returnedType = new TypeToken<List<CartEntry>>() {
			}.getType();
		} else if (dtoClass.equals(Facet.class)) {
			returnedType = new TypeToken<List<Facet>>() {
			}.getType();
		} else if (dtoClass.equals(GenericNameCode.class)) {
			returnedType = new TypeToken<List<GenericNameCode>>() {
			}.getType();
        } else if (dtoClass.equals(GenericValue.class)){
            returnedType = new TypeToken<List<GenericValue>>() {
            }.getType();
		} else if (dtoClass.equals(CartDeliveryMode.class)) {
			returnedType = new TypeToken<List<CartDeliveryMode>>() {
			}.getType();
		} else if (dtoClass.equals(CartPaymentInfo.class)) {
			returnedType = new TypeToken<List<CartPaymentInfo>>() {
			}.getType();
		} else if (dtoClass.equals(CartDeliveryAddress.class)) {
			returnedType = new TypeToken<List<CartDeliveryAddress>>() {
			}.getType();
		} else if (dtoClass.equals(CartModification.class)) {
			returnedType = new TypeToken<List<CartModification>>() {
			}.getType();
		} else if (dtoClass.equals(Coupon.class)) {
			returnedType = new TypeToken<List<Coupon>>() {
			}.getType();
		}
		return returnedType;
	}

	public static boolean has(String jsonString, String node) {
		JsonParser parser = new JsonParser();
		JsonObject jsonObject = parser.parse(jsonString).getAsJsonObject();
		// True only when the node exists and its string value is non-empty. A missing node and an
		// empty string both count as absent.
		return !(jsonObject.get(node) == null || TextUtils.isEmpty(jsonObject.get(node).getAsString()));
	}

	/**
	 * Create a Json String from a Dto Object
	 * 
	 * @param dto
	 * @return a Json String of the Dto Object
	 */
	public static String toJson(Object dto) {
		return gson.toJson(dto);
	}

	/**
	 * Create a Json String from a list of CartModification Object
	 * 
	 * @param cartModifications
	 * @return a Json String of list of CartModification Object
	 */
	public static String toJsonFromList(List<CartModification> cartModifications) {
		StringBuilder builder = new StringBuilder();
		for (CartModification cartModification : cartModifications) {
			// The objects are joined with no brackets or separators, so two entries give
			// "{...}{...}", not a JSON array.
			builder.append(gson.toJson(cartModification));
		}
		return builder.toString();
	}

	/**
	 * Create a Json String from a list of strings
	 * 
	 * @param strings
	 * @return a Json String from the list of strings
	 */
	public static String toJsonFromStringArrayList(ArrayList<String> strings) {
		Gson gson = new Gson();
		return gson.toJson(strings);
	}
}
