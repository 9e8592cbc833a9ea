/*
 * Int identifiers for the backup and data-extraction rule resources; uninstantiable.
 */
package com.dravelio.ring;

public final class R$xml {
    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082689;

    private R$xml() {
    }
}
