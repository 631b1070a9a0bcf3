package com.solnevel.ktxcore.sdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MetodosValidacionTest {

    @Test
    public void hashesAreTheStandardLowerCaseHexDigests() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MetodosValidacion.MD5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MetodosValidacion.MD5("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", MetodosValidacion.SHA256("abc"));
    }
}
