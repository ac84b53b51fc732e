package com.calvitro.mobile.utility;

import com.calvitro.mobile.SDKSettings;
import com.calvitro.mobile.data.WebService;

/**
 * This class hold the constants used for the URL generation
 */
public class HTTPConstants {

	//URL components

	private static final String MOBILE_SERVICE_PROD_IP = "www.shop.example";

	private static final String MOBILE_SERVICE_DEV_IP="10.129.12.210";
	private static final String MOBILE_SERVICE_SIT_IP="10.129.48.45";
	private static final String MOBILE_SERVICE_UAT1_IP="10.129.49.45";
	private static final String MOBILE_SERVICE_UAT2_IP="10.129.49.43";
    private static final String MOBILE_SERVICE_UAT3_IP="10.129.49.44";
	private static final String HTTPS_PORT_NUMBER=":9002";


	private static final String PORT_NUMBER = ":9002";

	private static final String WEB_SITE_DEV = "10.129.49.43";
	private static final String WEB_SITE_UAT = "10.129.49.47";

	/**
	 * Static fields initialise in declaration order, so ROOT_URL must stay above the URLs built
	 * from it. All the URLs are fixed when the class loads, and later changes to the base URL or
	 * settings are not picked up.
	 */
	private static final String ROOT_URL = WebService.getBaseUrl();

	/**
	 * Returns the host name alone, with no scheme or port.
	 */
	public static String getProdUrl() {
		return MOBILE_SERVICE_PROD_IP;
	}

	/**
	 * BASE_URL and HTTPS_BASE_URL hold the same string.
	 */
	public final static String BASE_URL = server.ShopServer.address() != null ? server.ShopServer.address() : ("https://" + ROOT_URL);

	public final static String HTTPS_BASE_URL = BASE_URL;
	
	/** The base HTTP URL is made up of the server address and context URL. */
    public final static String BASE_HTTP_URL = (String.format("%s/rilfnlwebservices/v2/rilfnl", SDKSettings.getSettingValue("web_services_base_url_preference")));
    
    /** The category navigation URL. */
    public final static String GET_CATEGORY_URL = BASE_HTTP_URL + "/navigation?componentId=AppNavBar&pageId=CATEGORY";
    
    /** The sub category URL, to be completed with the category path. */
    public final static String GET_SUB_CATEGORY_URL = (String.format("%s/rilfnlwebservices/v2", SDKSettings.getSettingValue("web_services_base_url_preference")) + "%s?options=SUBCATEGORIES");
    
    /** The HTTP products by category base URL */
    public final static String GET_CATEGORY_PRODUCT = BASE_HTTP_URL + "/products/category/%s";

    /** The base HTTPS URL is made up of the server address and context URL. */
    public final static String BASE_HTTPS_URL = String.format("%s/rilfnlwebservices/v2/rilfnl", BASE_URL);
    
    public final static String HTML_CONTACT_US = String.format("%s/contactus?uiel=Mobile&isAppsFlag=true", BASE_URL);
    public final static String HTML_FAQRETURNS = String.format("%s/faq-returns?uiel=Mobile&isAppsFlag=true", BASE_URL);
    public final static String HTML_TERMS_AND_CONDITIONS = String.format("%s/help/termsAndCondition?uiel=Mobile&isAppsFlag=true", BASE_URL);
    public final static String HTML_ABOUT_US = String.format("%s/help/AboutUs?uiel=Mobile&isAppsFlag=true", BASE_URL);


}
