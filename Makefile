FW = /usr/share/android-framework-res/framework-res.apk
CP = target/classes:/usr/share/java/junit4.jar

build:
	javac -d target/classes $$(find src/main/java -name '*.java')
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml -I $(FW) -o target/app.ap_

test: build
	javac -d target/test -cp $(CP) $$(find src/test/java -name '*.java')
	java -cp target/test:$(CP) org.junit.runner.JUnitCore com.JalreRix.banbangame.gartenofbanban.garten.of.banban.AppTest

.PHONY: build test
