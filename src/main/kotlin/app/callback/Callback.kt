package app.callback

interface Callback {//Define a common callback interface
     /**
      * Carries no result or error, unlike ResultCallback.
      */
     fun onComplete()
}
