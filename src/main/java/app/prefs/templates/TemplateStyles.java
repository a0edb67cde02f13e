package app.prefs.templates;

/**
 * Styles for a native ad template. The default styles keep the template's own look.
 */
public class TemplateStyles {
}
