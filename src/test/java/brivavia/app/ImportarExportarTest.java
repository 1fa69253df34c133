/*
 * Robolectric tests of the file exchange in the orders menu. They import ten comma-separated files
 * from the Download folder into the master tables. They check that a broken or incomplete file set
 * is refused, that saved orders are exported as header and detail files, and that both actions are
 * refused without the orders permission. Each test logs in through AppTest, drives the real
 * screens and dialogs, and checks the database with SQL.
 */
package brivavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ImportarExportarTest extends AppTest {
    /**
     * Each pair is a file name and its single CSV line. Clientes and CtaCte take the salesperson
     * id 7 as their extension. Client C0001 is the one the Transporte and CtaCte lines refer to.
     */
    static final String[][] FILES = {
            {"Articulos.TXT", "A001,A001,YERBA MATE 1KG,01,120,21,0,1,10,0,0,0,0,0,1,999,1,0,01"},
            {"Rubros.TXT", "01,ALMACEN"},
            {"Stock.TXT", "A001,1,10,120"},
            {"ListasPrecio.TXT", "01,LISTA GENERAL,1"},
            {"Precios.TXT", "01,A001,111.00"},
            {"Clientes.7", "C0001,ALMACEN DON PEPE,AV SIEMPRE VIVA 742,,3511234567,,5000,CORDOBA,CORDOBA,1,20123456786,R01,1,0,0,0,0,0,1500.50,01,,1,,,,,,001,1,,1,01,50000,,,,pepe@example.com,80"},
            {"categoriasIVA.TXT", "1,RESPONSABLE INSCRIPTO"},
            {"condicionesVenta.TXT", "01,CONTADO"},
            {"Transporte.TXT", "T01,TRANSPORTE PROPIO,C0001"},
            {"CtaCte.7", "C0001,0001-00001234,FA,01/03/2025,31/03/2025,1500.50,0,1,PENDIENTE"}};

    static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    /** Writes the ten import files of salesperson 7 into Download. */
    static void writeImportFiles() throws Exception {
        // download("") is the Download folder itself; mkdirs creates it when it is absent.
        download("").mkdirs();
        // Each file is rewritten with its line and a CRLF, replacing any copy left by an earlier
        // import.
        for (String[] f : FILES)
            Files.write(download(f[0]).toPath(), (f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Picks an item of the list dialog that the button opens. */
    static void choose(frmpedidos menu, String button, int item) {
        // The item click is posted first so it runs during the idle after the button click, once
        // the list dialog is showing. Item 1 is the second entry.
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item));
        click(menu, button);
    }

    /** Imports the files in Download through the menu's manual choice and its confirmation. */
    static void importar(frmpedidos menu) {
        choose(menu, "btnImportarArchivos", 1);
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** The rows that the order screen's picker, opened by the button, shows for the text. */
    static String picked(frmingresarpedido f, String button, String text) {
        // Each call opens a new picker, and its rows come back as name|id| lines.
        click(f, button);
        frmlistado l = follow(frmlistado.class);
        type(l, "txtBuscar", text);
        click(l, "btnBuscar");
        return ListadosTest.rows((ListView) find(l, "lvListado"));
    }

    @Test
    public void importFilesThenRefuseABrokenOne() throws Exception {
        frmpedidos menu = login("1", "1");
        writeImportFiles();
        importar(menu);
        assertEquals("Archivos Importados correctamente", dialogMessage());
        // A successful import removes the files it read.
        assertFalse(download("Clientes.7").exists());
        // Every table holds exactly the one row of its file.
        for (String t : new String[]{"M_ARTICULOS", "M_RUBROS", "M_STOCK", "M_LISTAS_PRECIOS", "M_PRECIOS", "M_CLIENTES",
                "M_CATEGORIAS_IVA", "M_CONDICIONES_VENTAS", "M_TRANSPORTES", "M_CTACTES"})
            assertEquals(t, 1, count(t));
        click(menu, "btnIngresaPedido");
        frmingresarpedido f = follow(frmingresarpedido.class);
        // A word in the middle of the name or at its start both find the client.
        assertEquals("ALMACEN DON PEPE|C0001|\n", picked(f, "cliente_btnBuscar", "PEPE"));
        assertEquals("ALMACEN DON PEPE|C0001|\n", picked(f, "cliente_btnBuscar", "ALMACEN"));
        assertEquals("YERBA MATE 1KG|A001|\n", picked(f, "articulo_btnBuscar", "MATE"));

        writeImportFiles();
        // A price line holding only its list id makes the whole import fail, and the files stay in
        // Download.
        Files.write(download("Precios.TXT").toPath(), "01\r\n".getBytes(StandardCharsets.UTF_8));
        importar(menu);
        assertEquals("Ocurrió un error durante la importación de los archivos", dialogMessage());
        assertTrue(download("Clientes.7").exists());
        // Even with Articulos.TXT gone, the result is the import error, not the missing-files
        // message.
        download("Articulos.TXT").delete();
        importar(menu);
        assertEquals("Ocurrió un error durante la importación de los archivos", dialogMessage());
        assertTrue(download("Precios.TXT").exists());

        // Once CtaCte.7 is also gone, the menu stops before importing and shows the missing-files
        // message.
        download("CtaCte.7").delete();
        importar(menu);
        assertEquals("No existen los archivos necesarios en la carpeta Download", dialogMessage());
    }

    @Test
    public void savedOrdersAreExportedToDownloadAndThenDeleted() throws Exception {
        frmpedidos menu = IngresarPedidoTest.savedOrder();
        SQLiteDatabase db = db();
        // An observation with a comma and quotes tests CSV quoting: the field is wrapped in quotes
        // and its inner quotes are doubled.
        db.execSQL("UPDATE TMP_PEDIDO SET observacion = 'sin sal, \"urgente\"'");
        db.close();
        download("").mkdirs();
        choose(menu, "btnExportarArchivos", 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Archivos exportados correctamente en la carpeta 'Download' de su dispositivo.", dialogMessage());
        String text = new String(Files.readAllBytes(download("cabPEDIDOS.7").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(",M,\"sin sal, \"\"urgente\"\"\",0000,"));
        // Removing the quoted field before splitting stops its comma from shifting the indexes.
        // Limit -1 keeps empty trailing fields.
        String[] cab = text.replace("\"sin sal, \"\"urgente\"\"\"", "").split(",", -1);
        String[] det = new String(Files.readAllBytes(download("detPEDIDOS.7").toPath()), StandardCharsets.UTF_8).split(",", -1);
        // The order is 2 x A1 at 121 with VAT, so 242 / 1.21 gives net 200.00 and VAT 42.00. The
        // last field is empty and carries only the line's CRLF.
        assertEquals("F C1 C JUAN PEREZ 20111111112 200.00 42.00 PEN \r\n", String.join(" ", cab[2], cab[4], cab[13], cab[27],
                cab[30], cab[33], cab[34], cab[39], cab[40]));
        // The first detail field checked equals header field 3, which ties the line to its order.
        assertEquals(cab[3] + " A1 Yerba 1kg 21 2 121.00 01 100", String.join(" ", det[1], det[2], det[4], det[5], det[11], det[17],
                det[18], det[34]));
        // Exporting empties both order tables.
        assertEquals(0, count("TMP_PEDIDO") + count("TMP_MOPEDIDO"));
    }

    @Test
    public void withoutTheOrdersPermissionImportAndExportAreRefused() {
        // TOMA_P "0" removes the orders permission. Each refusal is dismissed before the next
        // button is tried.
        frmpedidos menu = login("0", "1");
        for (String b : new String[]{"btnImportarArchivos", "btnExportarArchivos"}) {
            click(menu, b);
            assertEquals("No tiene el Módulo de pedidos", dialogMessage());
            answer(DialogInterface.BUTTON_POSITIVE);
        }
    }
}
