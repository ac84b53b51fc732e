/*
 * Mutable user profile with first, last and full name strings, a title code, and currency and
 * language as GenericNameCode values, each with a plain getter and setter and no validation.
 */
package com.calvitro.mobile.model;

public class UserProfile
{
	private String firstName;
	private String lastName;
	/**
	 * Stored separately from firstName and lastName; nothing here builds it from them or keeps the
	 * three in step.
	 */
	private String name;
	private GenericNameCode currency;
	private GenericNameCode language;
	/**
	 * Only a code string is kept here, whereas currency and language are held as GenericNameCode
	 * objects.
	 */
	private String titleCode;

	public GenericNameCode getCurrency()
	{
		return currency;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public GenericNameCode getLanguage()
	{
		return language;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getName()
	{
		return name;
	}

	public String getTitleCode()
	{
		return titleCode;
	}

	public void setCurrency(GenericNameCode currency)
	{
		this.currency = currency;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public void setLanguage(GenericNameCode language)
	{
		this.language = language;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setTitleCode(String titleCode)
	{
		this.titleCode = titleCode;
	}
}
