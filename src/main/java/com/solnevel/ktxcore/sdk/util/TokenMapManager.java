package com.solnevel.ktxcore.sdk.util;

import com.activeandroid.query.Select;
import com.solnevel.ktxcore.data.models.TokenMap;

/**
 * Hands out the MapBox access tokens kept in the local TokenMap table.
 */
public class TokenMapManager {

    /** One of the stored tokens, picked at random, or "" when none is stored. */
    public String generateToken() {
        TokenMap tokenMap = new Select().from(TokenMap.class).orderBy("RANDOM()").executeSingle();
        return tokenMap != null ? tokenMap.getToken() : "";
    }
}
