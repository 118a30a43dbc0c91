/*
 * Stand-in for the Baidu map SDK's SuggestionSearchOption (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Keyword, city and city limit of a suggestion request.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public String mKeyword;
    public String mCity;
    public Boolean mCityLimit = false;

    public SuggestionSearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.mCity = city;
        return this;
    }

    public SuggestionSearchOption citylimit(Boolean cityLimit) {
        this.mCityLimit = cityLimit;
        return this;
    }
}
