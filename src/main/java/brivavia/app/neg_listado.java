/*
 * Acts as a search facade over a listing DAO. Name and id searches are forwarded unchanged.
 * `_buscarportipo` picks one DAO listing by matching a table name. `_buscarprecio` first fetches
 * all price lists and then asks the DAO for the article's prices across them. `_initialize` must
 * be called before any search, because it creates the DAO and passes it the BA.
 */
package brivavia.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class neg_listado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "brivavia.app.neg_listado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", brivavia.app.neg_listado.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This field is null until class globals create it, and it is initialized only by `_initialize`.
 */
public brivavia.app.dao_listado _daolistado = null;
public b4a.example.dateutils _dateutils = null;
public brivavia.app.main _main = null;
public brivavia.app.frmpedidos _frmpedidos = null;
public brivavia.app.menulecturas _menulecturas = null;
public brivavia.app.frmmenuppal _frmmenuppal = null;
public brivavia.app.tomalecturas _tomalecturas = null;
public brivavia.app.frmsincronizacionws _frmsincronizacionws = null;
public brivavia.app.frmconfiguracion _frmconfiguracion = null;
public brivavia.app.modulo_ayuda _modulo_ayuda = null;
public brivavia.app.actualizar _actualizar = null;
public brivavia.app.busquedas _busquedas = null;
public brivavia.app.frmingresarpedido _frmingresarpedido = null;
public brivavia.app.frmlistado _frmlistado = null;
public brivavia.app.frmlistarpedidos _frmlistarpedidos = null;
public brivavia.app.frmlistartprecio _frmlistartprecio = null;
public brivavia.app.helper_archivos _helper_archivos = null;
public brivavia.app.modulefiles _modulefiles = null;
public brivavia.app.modulo_encriptar _modulo_encriptar = null;
public brivavia.app.starter _starter = null;
public brivavia.app.httputils2service _httputils2service = null;
public brivavia.app.xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.collections.List  _buscarconprecio(String _nombre) throws Exception{
return _daolistado._articulo_listadoconprecio(_nombre);
}
public anywheresoftware.b4a.objects.collections.List  _buscarconprecioxid(String _id) throws Exception{
return _daolistado._articulo_listadoconprecioxid(_id);
}
// Unknown table names return an uninitialized list
public anywheresoftware.b4a.objects.collections.List  _buscarportipo(String _table,String _nombre) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultados = null;
_resultados = new anywheresoftware.b4a.objects.collections.List();
// `switchObjectToInt` gives the index of the exact matching name. For example, "LISTA_PRECIO" maps
// to case 3, while "lista_precio" matches nothing. `_nombre` is used only for CLIENTE and
// ARTICULO; the three condition and price-list cases ignore it.
switch (BA.switchObjectToInt(_table,"CLIENTE","CONDICION_FISCAL","CONDICION_VENTA","LISTA_PRECIO","ARTICULO")) {
case 0: {
return _daolistado._cliente_listadoxnombre(_nombre);
 }
case 1: {
return _daolistado._condicion_fiscal_listado();
 }
case 2: {
return _daolistado._condicion_venta_listado();
 }
case 3: {
return _daolistado._lista_precio_listado();
 }
case 4: {
return _daolistado._articulo_listadoxnombre(_nombre);
 }
}
;
// This line is reached only when `_table` matches none of the five names.
return _resultados;
}
public anywheresoftware.b4a.objects.collections.List  _buscarprecio(String _articulo) throws Exception{
anywheresoftware.b4a.objects.collections.List _resultados = null;
anywheresoftware.b4a.objects.collections.List _listaslp = null;
_resultados = new anywheresoftware.b4a.objects.collections.List();
_listaslp = new anywheresoftware.b4a.objects.collections.List();
// Unlike in `_buscarportipo`, this fallback is initialized, so callers get an empty but usable
// list.
_resultados.Initialize();
// The price lists are fetched first because the article price query takes them as its second
// argument.
_listaslp = _daolistado._lista_precio_listado();
// `IsInitialized` is tested first so that `getSize` is only reached on an initialized list. An
// empty list is treated the same as an uninitialized one, and the DAO is not queried.
if (_listaslp.IsInitialized() && _listaslp.getSize()!=0) { 
return _daolistado._articulo_listadodeprecios(_articulo,_listaslp);
 }else {
// The log message reports that the price lists are empty or not initialized, and the empty
// `_resultados` is returned.
anywheresoftware.b4a.keywords.Common.LogImpl("832833542","ListasLP está vacía o no inicializada.",0);
return _resultados;
 }
}
public String  _class_globals() throws Exception{
_daolistado = new brivavia.app.dao_listado();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// The order matters: `innerInitialize` creates `_daolistado`, and only then can the DAO be
// initialized with this BA.
innerInitialize(_ba);
_daolistado._initialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded and `SubNotFound` is always returned, so calls by name are not handled
// here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
