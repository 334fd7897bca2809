/*
 * Three fixed archive category constants that carry no fields or behavior.
 */
package app.archive2;

public enum ArchiveCategory {
    TYPE_VS_APP,
    TYPE_VS_FLOAT,
    TYPE_CC,
}
