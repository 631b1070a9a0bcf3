package com.solnevel.ktxcore.data.models;

/**
 * Short server answer (en, m) of the referral and ride cost calls.
 */
public class Respuesta extends ResponseApiCorto {
}
