// Stand-in for the company's web service (outside code): a small SOAP server on this machine that
// answers the operations the app calls, dispatched on the SOAPAction header, and the internet check
// (GET /generate_204). It decodes nothing: the keys the app sends are accepted as they come.
// Start:  java stubs/server/ServidorNube.java [port, default 8580] [state folder, default nube]
// Its state, in the folder:
//   parametros/<CUIT>.properties        parameter=value, answered by BuscaParametroLlave
//   vendedores/<CUIT>.txt               salespeople, one a line: USUARIO,PASSWORD,record; the record is
//                                       the answer of MegaAppPersonaConsultaXNombreXPassword
//   paquetes/<NCliente>/<version>.zip   the packages on offer to a client; <version>.tomado is the
//                                       mark (who took it, when) that takes one off the list
//   recibidos/<NCliente>/<EnviadoPor>/<time>_<zip name>   the uploads, their chunks put together
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

public class ServidorNube {
    private final HttpServer http;
    private final File carpeta;

    public static void main(String[] args) throws IOException {
        ServidorNube s = new ServidorNube(args.length > 0 ? Integer.parseInt(args[0]) : 8580, new File(args.length > 1 ? args[1] : "nube"));
        System.out.println("ServidorNube en 127.0.0.1:" + s.puerto() + ", estado en " + s.carpeta.getAbsolutePath());
    }

    public ServidorNube(int puerto, File carpeta) throws IOException {
        this.carpeta = carpeta;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        http.createContext("/", this::atender);
        http.start();
    }

    public int puerto() {
        return http.getAddress().getPort();
    }

    public void detener() {
        http.stop(0);
    }

    private void atender(HttpExchange x) throws IOException {
        String pedido = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (x.getRequestMethod().equals("GET")) {
            x.sendResponseHeaders(x.getRequestURI().getPath().endsWith("/generate_204") ? 204 : 404, -1);
            x.close();
            return;
        }
        String accion = String.valueOf(x.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String op = accion.substring(accion.lastIndexOf('/') + 1);
        int codigo = 200;
        String cuerpo;
        try {
            cuerpo = "<" + op + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result>" + operar(op, pedido) + "</" + op
                    + "Result></" + op + "Response>";
        } catch (Exception e) {
            codigo = 500;
            cuerpo = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + e.getMessage() + "</faultstring></soap:Fault>";
        }
        byte[] b = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + cuerpo + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        x.sendResponseHeaders(codigo, b.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(b);
        }
    }

    /** The value of the first element of that name, its XML entities decoded; "" when missing. */
    private static String campo(String xml, String nombre) {
        Matcher m = Pattern.compile("<" + nombre + ">(.*?)</" + nombre + ">", Pattern.DOTALL).matcher(xml);
        return !m.find() ? "" : m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private String operar(String op, String p) throws Exception {
        File paquetes = new File(carpeta, "paquetes/" + campo(p, "NCliente"));
        File zip = new File(paquetes, campo(p, "VersionCentralizador") + ".zip");
        File tomado = new File(paquetes, campo(p, "VersionCentralizador") + ".tomado");
        switch (op) {
            case "BuscaParametroLlave": {
                Properties valores = new Properties();
                File f = new File(carpeta, "parametros/" + campo(p, "NCUIT") + ".properties");
                if (f.isFile())
                    try (FileReader r = new FileReader(f, StandardCharsets.UTF_8)) {
                        valores.load(r);
                    }
                String v = valores.getProperty(campo(p, "Parametro"));
                if (v == null)
                    throw new IOException("Parametro desconocido: " + campo(p, "Parametro"));
                return v;
            }
            case "MegaAppPersonaConsultaXNombreXPassword": {
                File f = new File(carpeta, "vendedores/" + campo(p, "CUIT") + ".txt");
                for (String linea : f.isFile() ? Files.readAllLines(f.toPath()) : java.util.List.<String>of()) {
                    String[] v = linea.split(",", 3);
                    if (v.length == 3 && v[0].equals(campo(p, "USUARIO")) && v[1].equals(campo(p, "PASSWORD")))
                        return v[2];
                }
                throw new IOException("Usuario o clave incorrectos");
            }
            case "ArchivosDisponibles": {
                StringBuilder lista = new StringBuilder();
                File[] zips = paquetes.isDirectory() ? paquetes.listFiles((d, n) -> n.endsWith(".zip")) : new File[0];
                Arrays.sort(zips, Comparator.comparing((File f) -> f.getName().length()).thenComparing(File::getName));
                for (File f : zips) {
                    String version = f.getName().substring(0, f.getName().length() - 4);
                    if (!new File(paquetes, version + ".tomado").exists())
                        lista.append(";#;Datos del ").append(new SimpleDateFormat("dd/MM/yyyy").format(new Date(f.lastModified())))
                                .append(',').append(version).append(',').append(campo(p, "Usuario"));
                }
                return lista.length() == 0 ? ";#;" : lista.substring(3);
            }
            case "GetFileInfo":
                return String.valueOf(zip.isFile() && !tomado.exists() ? zip.length() : 0);
            case "DownloadChunk": {
                byte[] datos = Files.readAllBytes(zip.toPath());
                int tamano = Integer.parseInt(campo(p, "chunkSize"));
                int desde = Integer.parseInt(campo(p, "chunkNumber")) * tamano;
                if (desde >= datos.length)
                    throw new IOException("Chunk fuera del archivo");
                return Base64.getEncoder().encodeToString(Arrays.copyOfRange(datos, desde, Math.min(desde + tamano, datos.length)));
            }
            case "MarcaNoDisponible":
                if (!zip.isFile())
                    throw new IOException("NO_ENCONTRADO");
                Files.writeString(tomado.toPath(), campo(p, "Usuario") + "," + new Date());
                return "OK";
            case "UploadChunk": {
                File destino = new File(carpeta, "recibidos/" + campo(p, "NCliente") + "/" + campo(p, "EnviadoPor"));
                File partes = new File(destino, campo(p, "VersionComentarios") + ".partes");
                int n = Integer.parseInt(campo(p, "chunkNumber"));
                int total = Integer.parseInt(campo(p, "totalChunks"));
                byte[] datos = Base64.getDecoder().decode(campo(p, "chunkData"));
                if (datos.length == 0)
                    throw new IOException("Chunk vacio");
                partes.mkdirs();
                if (n == 0)
                    for (File f : partes.listFiles())
                        f.delete();
                Files.write(new File(partes, String.valueOf(n)).toPath(), datos);
                if (n == total - 1) {
                    ByteArrayOutputStream todo = new ByteArrayOutputStream();
                    for (int i = 0; i < total; i++) {
                        File parte = new File(partes, String.valueOf(i));
                        if (!parte.isFile())
                            throw new IOException("Falta el chunk " + i);
                        todo.write(Files.readAllBytes(parte.toPath()));
                    }
                    try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(todo.toByteArray()))) {
                        if (z.getNextEntry() == null)
                            throw new IOException("El archivo recibido no es un zip");
                    }
                    Files.write(new File(destino, new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + "_"
                            + campo(p, "VersionComentarios")).toPath(), todo.toByteArray());
                    for (File f : partes.listFiles())
                        f.delete();
                    partes.delete();
                }
                return "OK";
            }
            default:
                throw new IOException("Operacion desconocida: " + op);
        }
    }
}
