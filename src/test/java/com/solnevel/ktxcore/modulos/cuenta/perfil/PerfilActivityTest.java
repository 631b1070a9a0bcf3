/*
 * Exercises the profile screen for a freshly registered client who is already logged in. Before
 * each test a new account with a unique phone and email is registered and saved as the session
 * user, so no test touches another's data. The tests edit names, change the password through a
 * dialog, log out from the menu, upload a photo, verify a phone and link an external account. The
 * photo comes from a content provider that answers media-store queries. The sign-in screens are
 * filled through firmar. Results are checked in the toast, in the session user read back through
 * SesionManager, and by a new login through CuentaRequestTest.iniciarSesion.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.peticiones.CuentaRequestTest;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile of a client registered on the back-end stand-in and logged in on the device. */
@RunWith(AppRunner.class)
public class PerfilActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can log in again with the same email after it changes the password or the
     * names.
     */
    private String correo;
    /**
     * The registered user: its id ties the favourite row and the photo file name to this client.
     */
    private DatosCliente.Usuario usuario;

    @Before
    public void registrar() {
        // Eight digits after "09": a remainder of 1234567 gives 11234567, so the phone is
        // "0911234567". The value depends on the time, so repeated runs tend to register different
        // phones.
        String celular = "09" + (10000000 + System.nanoTime() % 89999999);
        correo = "perfil" + celular + "@example.com";
        usuario = CuentaRequestTest.registrar(app, celular, correo).getUsuario();
        // Saving this user as the session user is what lets the opened profile show the name
        // "Ana", as the first test checks.
        new SesionManager(app).saveUser(usuario);
    }

    private PerfilActivity abrir() {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable when the test uses them.
        return Robolectric.buildActivity(PerfilActivity.class).setup().get();
    }

    /** The user fills the sign-in stand-in's screen that perfil opened (fields by tag) and accepts. */
    private static void firmar(PerfilActivity perfil, String... campos) throws ClassNotFoundException {
        // Takes the intent that perfil started for a result and builds the activity it names by
        // class name, so one helper works for whichever sign-in screen the click opened.
        Intent intent = shadowOf(perfil).getNextStartedActivityForResult().intent;
        Activity firma = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        View pantalla = firma.getWindow().getDecorView();
        // The campos arguments come in tag/value pairs: ("codigo_pais", "593", "telefono", n)
        // fills two fields. An odd count would index past the end of the array.
        for (int i = 0; i < campos.length; i += 2) {
            ((TextView) pantalla.findViewWithTag(campos[i])).setText(campos[i + 1]);
        }
        pantalla.findViewWithTag("aceptar").performClick();
        // Robolectric does not deliver a finished activity's result to its caller, so the result
        // is passed back to perfil by hand, with the same intent.
        shadowOf(perfil).receiveResult(intent, shadowOf(firma).getResultCode(), shadowOf(firma).getResultIntent());
    }

    @Test
    public void aChangedSurnameIsSavedOnTheServerAndInTheSessionAndABlankNameIsRefused() {
        PerfilActivity perfil = abrir();
        TextView nombres = perfil.findViewById(R.id.txtNombres);
        assertEquals("Ana", nombres.getText().toString());
        nombres.setText("");
        perfil.findViewById(R.id.btnGuardarCambios).performClick();
        // A blank name must set the field error and keep the screen open, so nothing is saved.
        assertEquals(perfil.getString(R.string.str_ingrese_nombres), nombres.getError().toString());
        assertFalse(perfil.isFinishing());
        // The buttons take one click a frame (ButterKnife's DebouncingOnClickListener).
        AppRunner.esperar(() -> true, 0);

        nombres.setText("Ana");
        ((TextView) perfil.findViewById(R.id.txtApellidos)).setText("Andrade");
        perfil.findViewById(R.id.btnGuardarCambios).performClick();
        // The second save is valid, so perfil must finish within 5000 ms. The change is then
        // checked in the toast, in the session and by logging in with the registration password.
        assertTrue(AppRunner.esperar(perfil::isFinishing, 5000));
        assertEquals("Sus datos fueron actualizados.", ShadowToast.getTextOfLatestToast());
        assertEquals("Andrade", new SesionManager(app).getUser().getApellidos());
        // Element 0 is a DatosCliente when the login succeeds and the string "error" when it
        // fails, as the assertions in these tests use it.
        Object[] sesion = CuentaRequestTest.iniciarSesion(app, correo, "secreto1");
        assertEquals("Andrade", ((DatosCliente) sesion[0]).getUsuario().getApellidos());
    }

    @Test
    public void thePasswordDialogRefusesADifferentConfirmationAndChangesThePasswordOtherwise() {
        PerfilActivity perfil = abrir();
        // The card opens a dialog. Its two fields below differ in the last character, so the first
        // save must be refused with a toast while the dialog stays up.
        perfil.findViewById(R.id.cardEditarClave).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((TextView) dialogo.findViewById(R.id.txt_contrasena)).setText("nueva123");
        ((TextView) dialogo.findViewById(R.id.txt_verificarContrasena)).setText("nueva124");
        dialogo.findViewById(R.id.btnGuardarClave).performClick();
        assertEquals(perfil.getString(R.string.str_verificacion_clave_no_coincide), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogo.isShowing());

        ((TextView) dialogo.findViewById(R.id.txt_verificarContrasena)).setText("nueva123");
        dialogo.findViewById(R.id.btnGuardarClave).performClick();
        // With matching entries, the dialog closes once the change is done. The new password then
        // logs in and the old one returns "error".
        assertTrue(AppRunner.esperar(() -> !dialogo.isShowing(), 5000));
        assertEquals("Su contraseña fue cambiada.", ShadowToast.getTextOfLatestToast());
        assertTrue(CuentaRequestTest.iniciarSesion(app, correo, "nueva123")[0] instanceof DatosCliente);
        assertEquals("error", CuentaRequestTest.iniciarSesion(app, correo, "secreto1")[0]);
    }

    @Test
    public void theMenusLogoutEmptiesTheLocalTablesAndReturns2000() {
        // A favourite row for this client gives the logout something local to clear. The count
        // starts at 1 because the id is new.
        ItemFavorito favorito = new ItemFavorito();
        favorito.setIdCliente(usuario.getId());
        favorito.save();
        assertEquals(1, ItemFavorito.count(usuario.getId()));

        PerfilActivity perfil = abrir();
        // clickMenuItem returns true only when the activity handled the menu item.
        assertTrue(shadowOf(perfil).clickMenuItem(R.id.action_cerrar_sesion));
        assertTrue(AppRunner.esperar(perfil::isFinishing, 5000));
        // CERRAR_SESION is how the caller learns that perfil ended in a logout. The favourite
        // count and the session user are then checked to be cleared.
        assertEquals(PerfilActivity.CERRAR_SESION, shadowOf(perfil).getResultCode());
        assertEquals(0, ItemFavorito.count(usuario.getId()));
        assertNull(new SesionManager(app).getUser());
    }

    /** The gallery (media store): the path of the image that the user picks. */
    public static class Galeria extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test sets the path
         * before registering it, and every query returns that path.
         */
        static String ruta;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columnas, String seleccion, String[] argumentos, String orden) {
            // A single row with a single DATA column, whatever the uri, projection or selection,
            // which is enough for a caller that turns a picked image into a file path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{ruta});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG, matching the file the photo test writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues valores) {
            // Writes are not supported: insert returns null, and delete and update below report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String seleccion, String[] argumentos) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues valores, String seleccion, String[] argumentos) {
            return 0;
        }
    }

    /**
     * Counts the URL as served only when it answers with content type application/octet-stream.
     * Any IOException, such as a refused connection or a missing file, gives false, so the check
     * can be polled until the upload appears.
     */
    private static boolean servida(String url) {
        try {
            HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
            return "application/octet-stream".equals(conexion.getContentType());
        } catch (IOException e) {
            return false;
        }
    }

    @Test
    public void aPickedPhotoIsUploadedSavedWithTheProfileAndShownAgain() throws IOException {
        // The file name carries the user id, so the server URL built from it later belongs only to
        // this client.
        File foto = new File(app.getCacheDir(), "foto" + usuario.getId() + ".jpg");
        try (FileOutputStream salida = new FileOutputStream(foto)) {
            // A 40×40 bitmap compressed as JPEG at quality 90 gives a real image file to upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, salida);
        }
        Galeria.ruta = foto.getPath();
        // Registering the provider under MediaStore.AUTHORITY routes media-store queries, such as
        // the picked uri below, to Galeria.
        Robolectric.setupContentProvider(Galeria.class, MediaStore.AUTHORITY);
        // Granting the permission up front means reading the gallery does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        PerfilActivity perfil = abrir();
        perfil.findViewById(R.id.ivRegistro).performClick();
        Intent galeria = shadowOf(perfil).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeria.getAction());
        // The returned uri points at internal image id 1. Galeria ignores the id and returns the
        // file written above.
        shadowOf(perfil).receiveResult(galeria, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "1")));
        // The upload is expected at the image base URL, then the profile path, then the file name,
        // and it is polled until the server serves it.
        String url = Constantes.urlBaseImagenes + Constantes.urlRutaPerfil + foto.getName();
        assertTrue(AppRunner.esperar(() -> servida(url), 5000));

        perfil.findViewById(R.id.btnGuardarCambios).performClick();
        assertTrue(AppRunner.esperar(perfil::isFinishing, 5000));
        // Saving must store only the file name, not the full URL, as the session user's image.
        assertEquals(foto.getName(), new SesionManager(app).getUser().getImage());
        // A second profile screen must load that image from the server into the view as a
        // BitmapDrawable.
        ImageView imagen = abrir().findViewById(R.id.ivRegistro);
        assertTrue(AppRunner.esperar(() -> imagen.getDrawable() instanceof BitmapDrawable, 5000));
    }

    @Test
    public void aPhoneVerifiedThroughAccountKitIsSaved() throws ClassNotFoundException {
        // Nine digits with no leading 0: a remainder of 2345678 gives "912345678", which must be
        // saved as "0912345678".
        String nuevo = "9" + (10000000 + System.nanoTime() % 89999999);
        PerfilActivity perfil = abrir();
        perfil.findViewById(R.id.ivEditarCelular).performClick();
        // The phone is given as country code 593 plus the number, and the validated flag must then
        // be 1.
        firmar(perfil, "codigo_pais", "593", "telefono", nuevo);
        assertTrue(AppRunner.esperar(perfil::isFinishing, 5000));
        DatosCliente.Usuario enSesion = new SesionManager(app).getUser();
        assertEquals("0" + nuevo, enSesion.getCelular());
        assertEquals(1, enSesion.getCelularValidado());
        // A login by phone with the original password shows that the server, not only the session,
        // holds the new number.
        assertTrue(CuentaRequestTest.iniciarSesion(app, "0" + nuevo, "secreto1")[0] instanceof DatosCliente);
    }

    @Test
    public void aFacebookAccountIsLinked() throws ClassNotFoundException {
        // A time-based id keeps this account id apart from those of other tests and runs.
        String idFacebook = "fb" + System.nanoTime();
        PerfilActivity perfil = abrir();
        perfil.findViewById(R.id.login_button_facebook).performClick();
        firmar(perfil, "id", idFacebook, "first_name", "Ana");
        assertTrue(AppRunner.esperar(perfil::isFinishing, 5000));
        assertEquals(idFacebook, new SesionManager(app).getUser().getIdFacebook());
    }
}
