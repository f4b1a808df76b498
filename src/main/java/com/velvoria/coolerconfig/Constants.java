/*
 * Shared mod identifier, display name and logger constants.
 */
package com.velvoria.coolerconfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "coolerconfig";
    public static final String MOD_NAME = "CoolerConfig";
    /**
     * The logger is named by MOD_NAME rather than by the class.
     */
    public static final Logger LOG = LoggerFactory.getLogger(Constants.MOD_NAME);
}
