/*
 * Maps one row of the TokenMap table, through ActiveAndroid, to an object whose token column is
 * read by getToken.
 */
package com.solnevel.ktxcore.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored MapBox access token (see TokenMapManager).
 */
@Table(name = "TokenMap")
public class TokenMap extends Model {

    @Column(name = "token")
    private String token;

    public String getToken() {
        return token;
    }
}
