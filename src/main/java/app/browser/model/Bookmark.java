package app.browser.model;

/**
 * Declares no fields, so list entries hold nothing to display.
 */
public class Bookmark {
}
