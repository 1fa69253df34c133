package brivavia.app;

// Placeholder: this module belongs to the larger program and is not part of this one. The files here
// only name it as a field type.
public class busquedas {
}
