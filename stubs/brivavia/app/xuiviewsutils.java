package brivavia.app;

// Stands in for the XUI views module of the B4A XUI library. This app only names it as a field type.
public class xuiviewsutils {
}
