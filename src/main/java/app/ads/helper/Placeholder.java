/*
 * Empty package-private class with no fields, methods or behavior.
 */
package app.ads.helper;

class Placeholder {
}
