/*
 * Tests the saved-orders list and the article and price list that the orders menu opens, driving
 * them as a user would. rows turns a ListView into text, one line per adapter row. A row that is a
 * TextView gives its bare text. Any other row gives, depth first, the text of each TextView inside
 * it, each followed by "|", as in "Yerba 1kg|Cantidad: 2.00|". tap clicks a row and then runs the
 * pending work, so the lists that the click refreshes can be read at once.
 */
package brivavia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListadosTest extends AppTest {
    /** The texts of the list's rows. */
    static String rows(ListView lv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row view for each index,
            // so no recycled view can carry another row's text.
            android.view.View row = lv.getAdapter().getView(i, null, lv);
            b.append(row instanceof TextView ? ((TextView) row).getText() : texts(row)).append('\n');
        }
        return b.toString();
    }

    static String texts(android.view.View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // The instanceof test sits in the loop condition, so a view that is neither a TextView nor
        // a ViewGroup adds nothing (an empty string).
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static void tap(ListView lv, int row) {
        shadowOf(lv).performItemClick(row);
        // Without idle, the handlers that the click posts would not have run, and the next
        // assertion would read the list as it was before the tap.
        idle();
    }

    @Test
    public void savedOrdersAreListedWithTheirLinesAndOneIsDeleted() {
        frmpedidos menu = IngresarPedidoTest.savedOrder();
        click(menu, "btnListarPedidos");
        frmlistarpedidos lista = follow(frmlistarpedidos.class);
        ListView pedidos = (ListView) find(lista, "lvPedidos");
        assertEquals(date(System.currentTimeMillis()) + " JUAN PEREZ|Importe: 242.00|\n", rows(pedidos));
        tap(pedidos, 0);
        assertEquals("Yerba 1kg|Cantidad: 2.00|\n", rows((ListView) find(lista, "lvDetalle")));
        click(lista, "btnEliminar");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Once the deletion is confirmed, the same ListView has no rows, and the sum of the two
        // counts is 0 only when both tables are empty.
        assertEquals("", rows(pedidos));
        assertEquals(0, count("TMP_PEDIDO") + count("TMP_MOPEDIDO"));
    }

    @Test
    public void importedArticlesAndTheirPricesAreFound() throws Exception {
        frmpedidos menu = login("1", "1");
        ImportarExportarTest.writeImportFiles();
        ImportarExportarTest.importar(menu);
        click(menu, "btnListarArticulos");
        frmlistartprecio lista = follow(frmlistartprecio.class);
        type(lista, "txtBuscar", "MATE");
        click(lista, "btnBuscarNombre");
        ListView articulos = (ListView) find(lista, "lvArticulos");
        // The name search for "MATE" must leave exactly one row: the article's name, then a
        // code-and-stock line.
        assertEquals("YERBA MATE 1KG|A001 - Stock: 120|\n", rows(articulos));
        type(lista, "txtBuscar", "A001");
        // The code search reuses the same list, so tapping row 0 picks the article that "A001"
        // found.
        click(lista, "btnBuscarCodigo");
        tap(articulos, 0);
        assertEquals("LISTA GENERAL|$ 111.00|\n", rows((ListView) find(lista, "lvPrecios")));
    }

    @Test
    public void withoutPermissionsTheListsAreRefused() {
        frmpedidos menu = login("0", "0");
        // The refusal dialog for each button is answered before the next click, so dialogMessage
        // reads only that button's message.
        for (String b : new String[]{"btnListarPedidos", "btnListarArticulos"}) {
            click(menu, b);
            assertEquals("No tiene el Módulo de pedidos", dialogMessage());
            answer(DialogInterface.BUTTON_POSITIVE);
        }
    }
}
