package app.browser.model;

/**
 * A rule of pages the web controller refuses; it only holds the list type.
 */
public class ForbidRule {
}
