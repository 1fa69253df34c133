CREATE TABLE PERSONAL (
  ID_PERSONAL   TEXT,
  NOMBRE        TEXT,
  DOMICILIO     TEXT,
  CP            TEXT,
  SP            TEXT,
  F_NACIMIENTO  TEXT,
  TELEFONO1     TEXT,
  TELEFONO2     TEXT,
  EMAIL         TEXT,
  COMISION      REAL,
  ID_NIVEL      TEXT,
  MENSAJE       TEXT,
  USUARIO       TEXT,
  PASSWORD      TEXT,
  F_ALTA        TEXT,
  ULTIMO_ACC    TEXT,
  HABILITADA    INTEGER,
  CAMBIO        INTEGER,
  ESTADO        INTEGER,
  VTO_USUARIO   INTEGER
);

CREATE TABLE DATOS_EMPRESA (
  CUIT              TEXT,
  F_ALTA            TEXT,
  TOMA_P            TEXT,
  VERIFICA_P        TEXT,
  TOMA_E            TEXT,
  USUARIO           TEXT,
  CONTRASENIA       TEXT,
  PERSONAL_GUARDADO TEXT
);

CREATE TABLE NRO_UPG (
  NRO_UPG     INTEGER,
  FECHA       TEXT,
  ACTUALIZAR  INTEGER
);

CREATE TABLE M_ARTICULOS (
  idArticulo       TEXT,
  idArticulo2      TEXT,
  Descripcion      TEXT,
  idRubro          TEXT,
  Stock            TEXT,
  tasaIva          REAL,
  porcenRG2126     TEXT,
  Estado           TEXT,
  cantCaja         TEXT,
  impIntPor        REAL,
  impintImp        REAL,
  esCombo          TEXT,
  ventaPorPeso     TEXT,
  dtoMax           TEXT,
  cantidadMinimo   TEXT,
  cantidadMaximo   TEXT,
  multiploVenta    TEXT,
  descuentoDefault TEXT,
  idListaBonif     TEXT
);

CREATE TABLE M_RUBROS (
  idRubro TEXT,
  Nombre  TEXT
);

CREATE TABLE M_STOCK (
  idArticulo       TEXT,
  idDeposito       TEXT,
  CantidadBultos   TEXT,
  CantidadUnidades TEXT,
  Cantidadcaja     TEXT
);

CREATE TABLE M_LISTAS_PRECIOS (
  idLista TEXT,
  Nombre  TEXT
);

CREATE TABLE M_PRECIOS (
  idLista    TEXT,
  IdArticulo TEXT,
  Precio     REAL
);

CREATE TABLE M_CLIENTES (
  idCliente        TEXT,
  Nombre           TEXT,
  Direccion        TEXT,
  Ubicacion        TEXT,
  Telefono         TEXT,
  Telefono2        TEXT,
  Codigopostal     TEXT,
  Localidad        TEXT,
  Provincia        TEXT,
  idCategoriaIVA   TEXT,
  Cuit             TEXT,
  idRuta           TEXT,
  Ordenvisita      TEXT,
  Dto1             REAL,
  Dto2             TEXT,
  Dto3             TEXT,
  Dtomaxcbte       TEXT,
  Dtomaxitem       TEXT,
  Saldo            REAL,
  idListaPrecio    TEXT,
  idListaBonif     TEXT,
  idTipoCliente    TEXT,
  CampoLibre1      TEXT,
  CampoLibre2      TEXT,
  CampoLibre3      TEXT,
  CampoLibre4      TEXT,
  CampoLibre5      TEXT,
  idSucursal       TEXT,
  idDeposito       TEXT,
  Observacion      TEXT,
  idFormaPago      TEXT,
  idCondicionVenta TEXT,
  LimiteCredito    REAL,
  TipoClienteObj   TEXT,
  Filtrorubros     TEXT,
  Coordenadas      TEXT,
  Email            TEXT,
  Tipodocumento    TEXT
);

CREATE TABLE M_CATEGORIAS_IVA (
  idCategoria TEXT,
  Nombre      TEXT
);

CREATE TABLE M_CONDICIONES_VENTAS (
  idCondicion TEXT,
  Nombre      TEXT
);

CREATE TABLE M_TRANSPORTES (
  idTransporte TEXT,
  Nombre       TEXT,
  idCliente    TEXT
);

CREATE TABLE M_CTACTES (
  idCliente TEXT,
  Numero    TEXT,
  tipoCbte  TEXT,
  Fecha     TEXT,
  fechaVto  TEXT,
  Total     TEXT,
  Abonado   TEXT,
  Factor    TEXT,
  Etiqueta  TEXT
);

CREATE TABLE M_ZONA (
  idZona TEXT,
  nombre TEXT
);

CREATE TABLE M_TIPO_CLIENTE (
  idTipo TEXT,
  nombre TEXT,
  idLista TEXT
);

CREATE TABLE M_TIPO_DOCUMENTO (
  idTipoDocumento TEXT,
  nombre          TEXT
);

CREATE TABLE TMP_PEDIDO (
  idListaPrecio    TEXT,
  idCategoria      TEXT,
  localidad        TEXT,
  CuitRif          TEXT,
  codigoPostal     TEXT,
  direccion        TEXT,
  Guid             TEXT,
  fecha            TEXT,
  hora             TEXT,
  idCliente        TEXT,
  nombre           TEXT,
  idCondicionVenta TEXT,
  idTransporte     TEXT,
  neto             TEXT,
  iva              TEXT,
  impInt           TEXT,
  percepcion       TEXT,
  rg2126           TEXT,
  fechaEntrega     TEXT,
  observacion      TEXT,
  idTipoCbte       TEXT
);

CREATE TABLE TMP_MOPEDIDO (
  importeNeto    TEXT,
  dto1           TEXT,
  idArticulo2    TEXT,
  precio         TEXT,
  fecha          TEXT,
  guidCabecera   TEXT,
  hora           TEXT,
  idArticulo     TEXT,
  descripcion    TEXT,
  idListaPrecio  TEXT,
  cantidad       TEXT,
  PrecioListaori TEXT,
  importeImpInt  TEXT,
  tasaIva        TEXT,
  dto2           TEXT,
  dto3           TEXT
);
