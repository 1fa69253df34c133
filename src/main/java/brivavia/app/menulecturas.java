package brivavia.app;

// Placeholder: this module belongs to the larger program and is not part of this one. The files here
// only name it as a field type, and frmsincronizacionws asks it for its class.
public class menulecturas {
public static Class<?> getObject() {
return menulecturas.class;
}
}
