/*
 * Pairs a token string with its type, read by Gson from the keys token and type.
 */
package com.veltemex.service.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {
	
	@SerializedName("type")
	private String mType;
	@SerializedName("token")
	private String mToken;

	/**
	 * Returns the type field, not the token; setBearer writes that same field.
	 */
	public String getBearer() {
		return mType;
	}

	public String getToken() {
		return mToken;
	}

	public void setBearer(String type) {
		this.mType = type;
	}

	public void setToken(String token) {
		this.mToken = token;
	}
	
}
