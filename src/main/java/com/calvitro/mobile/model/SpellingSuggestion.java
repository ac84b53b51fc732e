package com.calvitro.mobile.model;

/**
 * Read-only pair of a search query and its suggested spelling; both stay null unless filled
 * reflectively.
 */
public class SpellingSuggestion
{
	private String query;
	private String suggestion;

	public String getQuery()
	{
		return query;
	}

	public String getSuggestion()
	{
		return suggestion;
	}
}
