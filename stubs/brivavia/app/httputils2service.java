package brivavia.app;

// Stands in for the service module of the B4A HTTP library. This app only names it as a field type.
public class httputils2service {
}
