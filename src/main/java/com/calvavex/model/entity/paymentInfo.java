package com.calvavex.model.entity;

import java.util.HashMap;

/**
 * The payment or card-binding order the server signs. It is handed on to the payer as JSON
 * unchanged, so it keeps every key it was given.
 */
public class paymentInfo extends HashMap<String, Object> {
}
