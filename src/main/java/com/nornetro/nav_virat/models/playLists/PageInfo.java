/*
 * Paging counts from a response; each stays zero when the JSON omits it.
 */
package com.nornetro.nav_virat.models.playLists;

public class PageInfo {

	private long totalResults;

	private long resultsPerPage;

	public long getTotalResults() {
		return totalResults;
	}

	public long getResultsPerPage() {
		return resultsPerPage;
	}
}
