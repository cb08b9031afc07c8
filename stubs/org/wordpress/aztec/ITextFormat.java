package org.wordpress.aztec;

/**
 * Stand-in for the editor library's ITextFormat: a format a toolbar button applies.
 */
public interface ITextFormat {
}
