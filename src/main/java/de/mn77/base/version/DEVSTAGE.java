package de.mn77.base.version;

import de.mn77.base.error.Err;

/**
 * Each token is the single character stored in build files; tokens must stay unique, since parse()
 * returns the first match.
 */
public enum DEVSTAGE {
	EXPERIMENTAL ("Experimental" , 'E'),
	SID          ("SID"          , 'D'),
	ALPHA        ("Alpha"        , 'A'),
	BETA         ("Beta"         , 'B'),
	RELEASE_CANDIDATE     ("RC"           , 'C'),
	RELEASE      ("Release"      , 'R');


	public static DEVSTAGE parse( char token ) {
		for( final DEVSTAGE va : DEVSTAGE.values() )
			if( va.token == token )
				return va;
		// An unknown token raises an error instead of returning null.
		throw Err.invalid( token );
	}

	public final String text;
	public final char   token;


	DEVSTAGE( String text, char token ) {
		this.text  = text;
		this.token = token;
	}

	/**
	 * Indicates whether this phase is critical for a production environment.
	 *
	 * @return true, if this phase is critical for a production environment.
	 */
	public boolean isCritical() {
		// Only the two earliest stages count as critical; ALPHA and later return false.
		if( this == EXPERIMENTAL || this == SID )
			// In der experimentellen oder pre-alpha Version ist noch keine stabile Funktion garantiert.
			// Sämtliche Funktionen und Effekte können sich ändern, und sind oft noch nicht vollständig abgeschlossen.
			return true;
		return false;
	}

	/**
	 * Indicates whether this phase is stable (released) or still in development.
	 *
	 * @return true, if this phase is still in development, or false if it is stable (released).
	 */
	public boolean isDevelopment() {
		// Every stage except RELEASE counts as development, RELEASE_CANDIDATE included.
		if( this != DEVSTAGE.RELEASE )
			return true;
		return false;
	}
}
