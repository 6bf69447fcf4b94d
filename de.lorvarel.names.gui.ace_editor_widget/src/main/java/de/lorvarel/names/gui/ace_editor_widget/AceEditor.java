/*
 * Embeds a browser-side editor in an RAP application as an SWT composite. The constructor
 * registers the bundled script files with the resource manager and asks the client to load them.
 * It then creates a remote object named after this class and passes it this widget's id as
 * "parent". Setters and gotoLine forward values or calls to that object, and dispose destroys it.
 */
package de.lorvarel.names.gui.ace_editor_widget;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.JavaScriptLoader;
import org.eclipse.rap.rwt.remote.RemoteObject;
import org.eclipse.rap.rwt.service.ResourceManager;
import org.eclipse.rap.rwt.widgets.WidgetUtil;
import org.eclipse.swt.widgets.Composite;

public class AceEditor extends Composite {
  /**
   * The same order is used for both registering and requiring the files.
   */
  private static final String[] RESOURCES = {
    "loader.js",
    "ace.js",
    "mode-xml.js",
    "theme-eclipse.js",
    "worker-xml.js"
  };

  private final ResourceManager resourceManager;
  private final JavaScriptLoader javaScriptLoader;
  private final RemoteObject remoteObject;

  public AceEditor( Composite parent, int style ) {
    super( parent, style );
    resourceManager = RWT.getResourceManager();
    javaScriptLoader = RWT.getClient().getService( JavaScriptLoader.class );
    // Registration comes first because loading looks up each file's location by its registered
    // name.
    registerResources();
    loadJavaScriptResources();
    remoteObject = RWT.getUISession().getConnection().createRemoteObject( getClass().getName() );
    remoteObject.set( "parent", WidgetUtil.getId( this ) );
  }

  @Override
  public void dispose() {
    // Destroying the remote object before the composite removes the client-side counterpart along
    // with the widget.
    remoteObject.destroy();
    super.dispose();
  }

  private void registerResources() {
    for( String resource : RESOURCES ) {
      String name = getResourceName( resource );
      // Already-registered names are skipped, so the files are only read from the classpath once
      // and later editors reuse them.
      if( !resourceManager.isRegistered( name ) ) {
        // The class loader resolves the name from the classpath root, not relative to this
        // package.
        try( InputStream inputStream = getClass().getClassLoader().getResourceAsStream( resource ) ) {
          resourceManager.register( name, inputStream );
        } catch( IOException e ) {
          throw new IllegalStateException( e );
        }
      }
    }
  }

  private void loadJavaScriptResources() {
    for( String resource : RESOURCES ) {
      // The location is the address from which the client fetches the registered file.
      String resourcePath = resourceManager.getLocation( getResourceName( resource ) );
      javaScriptLoader.require( resourcePath );
    }
  }

  private String getResourceName( String resource ) {
    return resource;
  }

  public void setFontSize( int fontSize ) {
    remoteObject.set( "fontSize", fontSize );
  }

  public void setContent( String content ) {
    remoteObject.set( "content", content );
  }

  public void gotoLine( int lineNumber ) {
    // Omitting the column defaults it to 0; the two-argument overload also turns animation off.
    gotoLine( lineNumber, 0 );
  }

  public void gotoLine( int lineNumber, int column ) {
    gotoLine( lineNumber, column, false );
  }

  public void gotoLine( int lineNumber, int column, boolean animate ) {
    // The client receives one "gotoLine" call whose parameters are the named fields lineNumber,
    // column and animate.
    remoteObject.call( "gotoLine", new JsonObject()
      .add( "lineNumber", lineNumber )
      .add( "column", column )
      .add( "animate", animate )
    );
  }

}
