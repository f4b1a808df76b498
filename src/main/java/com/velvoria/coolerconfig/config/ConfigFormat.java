package com.velvoria.coolerconfig.config;

/**
 * Supported file formats for config files.
 */
public enum ConfigFormat {
    /**
     * Renaming a constant changes its name() and what valueOf accepts.
     */
    TOML,
    HOCON,
    JSON
}
