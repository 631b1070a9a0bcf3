package com.solnevel.ktxcore.data.models;

/**
 * The server's answer to the rating of a help answer.
 */
public class ModelCalifique extends ResponseApiCorto {
}
