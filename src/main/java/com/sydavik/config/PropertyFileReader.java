/*
 * Loads a properties resource, found through the class's getResourceAsStream, once in the
 * constructor and answers key lookups from that in-memory set.
 */
package com.sydavik.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileReader {
	private final Properties properties =new Properties();
	
	public PropertyFileReader(String fileName) {
		try{			
	        InputStream in = getClass().getResourceAsStream(fileName);
	        try {
	            properties.load(in);
	        } finally {
	            if (in != null) {
	                in.close();
	            }
	        }
	    }catch(IOException ex){
	    
	    }
	}
	
	/**
	 * Returns null for any key the loaded resource does not define.
	 */
	public final String getProperty(String propertyKey) {
		return properties.getProperty(propertyKey);
	}
}
