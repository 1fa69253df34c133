/*
 * Runs the sync screen against a ServidorNube serving a temporary folder. startServer starts the
 * server on port 0, publishes the port it reports in the "brivavia.servidor" system property, and
 * writes the parameter file for the company's CUIT. stopServer stops the server and clears the
 * property, so no later test sees it. put places files in the server's folders: paquetes for
 * downloads, recibidos for uploads, parametros and vendedores for the queries. The server answers
 * on other threads and the app handles the answers through posted work, so the tests poll with
 * until and untilDialog instead of asserting right after a click.
 */
package brivavia.app;

import static brivavia.app.ImportarExportarTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import server.ServidorNube;

/** Download and upload through the sync screen, against the stand-in server started in a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class SincronizacionTest extends AppTest {
    static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    private ServidorNube nube;

    @Before
    public void startServer() throws Exception {
        // Port 0 is passed, and the port actually used is read back through puerto().
        nube = new ServidorNube(0, carpeta.getRoot());
        System.setProperty("brivavia.servidor", "127.0.0.1:" + nube.puerto());
        // Parameter A013 is "C1", the folder name that the package path and the received uploads
        // below use.
        put("parametros/20123456789.properties", "A013=C1\nAd1002=1\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        nube.detener();
        System.clearProperty("brivavia.servidor");
    }

    private File put(String name, byte[] data) throws Exception {
        File f = new File(carpeta.getRoot(), name);
        // Creating the parent folders lets nested names such as "paquetes/C1/1.zip" be written in
        // one call.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Runs the posted work and lets the requests answer until the condition holds (20 s at most). */
    static void until(BooleanSupplier c) throws InterruptedException {
        // Each pass runs the posted work and then sleeps 10 ms. The loop stops as soon as the
        // condition holds or after 20000 ms.
        for (long end = System.currentTimeMillis() + 20000; !c.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout fails the test here.
        assertTrue(c.getAsBoolean());
    }

    static void untilDialog(String message) throws InterruptedException {
        // message.equals(null) is false, so waiting while no dialog is shown does not throw.
        until(() -> message.equals(dialogMessage()));
    }

    /** Logs in a salesperson whose id has the three characters that the sync screen's names use. */
    private static frmpedidos login012() {
        // The folder that download("") names is created before login.
        ImportarExportarTest.download("").mkdirs();
        main m = startWithCompany(1, "1", "1");
        SQLiteDatabase db = db();
        // Every PERSONAL row gets id '012', matching the ".012" suffix of the package's file names
        // and of the exported orders.
        db.execSQL("UPDATE PERSONAL SET ID_PERSONAL = '012'");
        db.close();
        type(m, "txtUsuario", "ana");
        type(m, "txtPassword", "clave");
        click(m, "btnIngresar");
        return follow(frmpedidos.class);
    }

    /** The sync screen that the menu opens once the internet check has answered. */
    private static frmsincronizacionws syncScreen() throws InterruptedException {
        // peek does not consume the intent, so follow can still take it once it exists.
        until(() -> app().peekNextStartedActivity() != null);
        return follow(frmsincronizacionws.class);
    }

    @Test
    public void aPackageIsDownloadedAndImportedThenAnOrderIsTakenAndUploaded() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            for (String[] f : ImportarExportarTest.FILES) {
                // The import files are named with ".012" instead of ".7", and each gets a CRLF
                // line end.
                z.putNextEntry(new ZipEntry(f[0].replace(".7", ".012")));
                z.write((f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            byte[] noise = new byte[2300000]; // more than one 2 MiB chunk
            // The fixed seed keeps the package the same on every run. Random bytes barely
            // compress, so the entry stays above the chunk size inside the zip.
            new Random(1).nextBytes(noise);
            z.putNextEntry(new ZipEntry("Fotos.bin"));
            z.write(noise);
        }
        File paquete = put("paquetes/C1/1.zip", zip.toByteArray());
        frmpedidos menu = login012();
        choose(menu, "btnImportarArchivos", 0);
        frmsincronizacionws sync = syncScreen();
        // IsInitialized is checked first because getObject throws while the wrapper holds no list.
        until(() -> sync._lvarchivos.IsInitialized() && sync._lvarchivos.getObject().getCount() == 1);
        assertEquals("Seleccione el archivo a descargar", text(sync, "lblEstado"));
        sync._lvarchivos.getObject().performItemClick(null, 0, 0);
        untilDialog("Datos descargados correctamente. ¿Desea importarlos ahora?");
        assertEquals("11 archivos listos para importar", text(sync, "lblProgreso"));
        assertEquals(100, ((ProgressBar) find(sync, "ProgressBar1")).getProgress());
        // After the download, a "1.tomado" file exists beside the package.
        assertTrue(new File(paquete.getParent(), "1.tomado").exists());
        answer(POSITIVE);
        untilDialog("Archivos Importados correctamente");
        answer(POSITIVE);
        // A product of row counts equals 1 only if each of the three tables has exactly one row.
        assertEquals(1, count("M_CLIENTES") * count("M_ARTICULOS") * count("M_PRECIOS"));

        choose(menu, "btnImportarArchivos", 0);
        frmsincronizacionws empty = syncScreen();
        until(() -> "No hay archivos disponibles".equals(text(empty, "lblEstado")));
        // The same package is not offered a second time.
        assertEquals(0, empty._lvarchivos.getObject().getCount());

        click(menu, "btnIngresaPedido");
        // The order form is built from the intent that the menu started, and setup runs its
        // lifecycle up to resumed.
        ActivityController<frmingresarpedido> form = Robolectric.buildActivity(frmingresarpedido.class, app().getNextStartedActivity()).setup();
        idle();
        click(form.get(), "cliente_btnBuscar");
        // The form is paused while the client picker is open and resumed after a row is chosen, as
        // it would be when the picker covers it and then closes.
        form.pause();
        frmlistado picker = follow(frmlistado.class);
        type(picker, "txtBuscar", "PEPE");
        click(picker, "btnBuscar");
        ((ListView) find(picker, "lvListado")).performItemClick(null, 0, 0);
        idle();
        form.resume();
        idle();
        ((ViewGroup) form.get().findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        type(form.get(), "articulo_txtIdArticulo", "A001");
        click(form.get(), "articulo_btnAgregarItem");
        click(form.get(), "pedido_btnGuardarPedido");
        assertEquals(1, count("TMP_PEDIDO"));
        // The intent started after saving the order is taken out of the queue, so syncScreen below
        // waits for the sync screen's own start.
        app().getNextStartedActivity();

        choose(menu, "btnExportarArchivos", 0);
        untilDialog("Se enviarán los pedidos a Brivavia Nube y se eliminarán localmente. ¿Desea continuar?");
        answer(POSITIVE);
        syncScreen();
        untilDialog("✅ Pedidos enviados correctamente al servidor y eliminados localmente");
        assertEquals(0, count("TMP_PEDIDO") + count("TMP_MOPEDIDO"));
        // Neither export file remains in the download folder after the upload.
        assertFalse(ImportarExportarTest.download("cabPEDIDOS.012").exists() || ImportarExportarTest.download("detPEDIDOS.012").exists());
        File[] received = new File(carpeta.getRoot(), "recibidos/C1/Ana").listFiles();
        assertEquals(1, received.length);
        assertTrue(received[0].getName().endsWith("_Pedidos_V012.zip"));
        try (ZipFile z = new ZipFile(received[0])) {
            // The header file holds client C0001, and the detail file holds article A001 with its
            // name.
            assertTrue(new String(z.getInputStream(z.getEntry("cabPEDIDOS.012")).readAllBytes()).contains(",C0001,"));
            assertTrue(new String(z.getInputStream(z.getEntry("detPEDIDOS.012")).readAllBytes()).contains(",A001,A001,YERBA MATE 1KG,"));
        }
    }

    @Test
    public void ordersThatCannotBeExportedAreNotSent() throws Exception {
        frmpedidos menu = login("1", "1");
        choose(menu, "btnExportarArchivos", 0);
        untilDialog("Se enviarán los pedidos a Brivavia Nube y se eliminarán localmente. ¿Desea continuar?");
        answer(POSITIVE);
        untilDialog("Se produjeron errores al exportar los archivos");
        // After the export error, no sync screen is started.
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void aReadingsUploadKeepsTheOrders() throws Exception {
        login012();
        SQLiteDatabase db = db();
        db.execSQL("INSERT INTO TMP_PEDIDO (Guid, idCliente, nombre) VALUES ('g1', 'C1', 'JUAN PEREZ')");
        db.close();
        Files.write(ImportarExportarTest.download("lecturas.txt").toPath(), "C1,120\r\n".getBytes(StandardCharsets.UTF_8));
        // These static fields are set before the screen starts, so a readings upload is what runs.
        // TMP_PEDIDO keeps its row even though the success message speaks of deleting orders.
        frmsincronizacionws._tipo = "LECTURAS";
        frmsincronizacionws._modooperacion = "SUBIR";
        start(frmsincronizacionws.class, new Intent(RuntimeEnvironment.getApplication(), frmsincronizacionws.class));
        untilDialog("✅ Pedidos enviados correctamente al servidor y eliminados localmente");
        assertEquals(1, count("TMP_PEDIDO"));
    }

    @Test
    public void withTheServerDownTheMenuSaysThereIsNoInternetAndHelpWaitsForIt() throws Exception {
        frmpedidos menu = login("1", "1");
        click(menu, "btnAyuda");
        until(() -> app().peekNextStartedActivity() != null);
        Intent help = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://www.servicio.example/ayuda/2125", help.getAction() + " " + help.getDataString());

        // With the server stopped, the second help click and both menu choices start no activity,
        // which the null check at the end confirms.
        nube.detener();
        click(menu, "btnAyuda");
        choose(menu, "btnImportarArchivos", 0);
        untilDialog("No hay conexión a Internet. Use 'Importar Manualmente' si ya tiene los archivos.");
        answer(POSITIVE);
        choose(menu, "btnExportarArchivos", 0);
        untilDialog("No hay conexión a Internet. Use 'Exportar Manualmente' para guardar en el dispositivo.");
        assertNull(app().getNextStartedActivity());
    }

    /** A test-only class module whose sub receives the answers. */
    public static class Receiver extends B4AClass.ImplB4AClass {
        final ArrayList<String> values = new ArrayList<String>();

        public String _initialize(BA parent) {
            // The BA is made with no sub table, and loadHtSubs then maps "_answer" to "answer",
            // the name the queries are given.
            ba = new BA(parent, this, null, "receiver");
            ba.loadHtSubs(getClass());
            return "";
        }

        public String _answer(String value) {
            // Answers are recorded in arrival order.
            values.add(value);
            return "";
        }
    }

    @Test
    public void theParameterAndUserQueriesHandTheAnswerToTheirCallback() throws Exception {
        // The vendor file holds one line: user, password, id, name.
        put("vendedores/20123456789.txt", "ana,clave,012,Ana\n".getBytes(StandardCharsets.UTF_8));
        start(main.class, null);
        Receiver r = new Receiver();
        r._initialize(main.processBA);
        consulta_ws_parametros p = new consulta_ws_parametros();
        p._initialize(main.processBA);
        p._consultarparametrollave("20123456789", "A013", r, "answer");
        // Waiting for the first answer before sending the second query fixes the order of the
        // values.
        until(() -> r.values.size() == 1);
        consulta_ws_usuario u = new consulta_ws_usuario();
        u._initialize(main.processBA);
        u._consultarusuario("20123456789", "ana", "clave", r, "answer");
        until(() -> r.values.size() == 2);
        // The parameter query answers "C1". The user query answers "012,Ana", the vendor line's
        // fields after the user and password.
        assertEquals("[C1, 012,Ana]", r.values.toString());
    }
}
